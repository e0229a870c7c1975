/*
 * Opens the browser activity's empty dialog on click.
 */
package com.fa.CloudSee;

import android.view.View;

final class BrowserEmptyClickListener implements View.OnClickListener {

    final JVBrowerActivity activity;

    BrowserEmptyClickListener(JVBrowerActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog appears only when there is at least one image; a null or empty image list
        // makes the click do nothing.
        if ( activity.images != null && activity.images.size() > 0 ) {
            JVBrowerActivity.showEmptyDialog(activity);
        }
    }
}
