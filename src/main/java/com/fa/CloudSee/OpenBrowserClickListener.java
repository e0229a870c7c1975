/*
 * On each click, starts the image browser activity from the four-fling activity with an explicit
 * intent that carries no extras.
 */
package com.fa.CloudSee;

import android.content.Intent;
import android.view.View;

final class OpenBrowserClickListener implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    OpenBrowserClickListener(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, JVBrowerActivity.class);
        activity.startActivity(intent);
    }
}
