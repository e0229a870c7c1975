/*
 * On each click, starts the settings activity from the four-fling activity with an explicit intent
 * that carries no extras.
 */
package com.fa.CloudSee;

import android.content.Intent;
import android.view.View;

final class OpenSettingsClickListener implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    OpenSettingsClickListener(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, JVSettingActivity.class);
        activity.startActivity(intent);
    }
}
