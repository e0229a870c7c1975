/*
 * On click, a showing popup is dismissed. Otherwise the exit progress dialog is created once, with
 * its exiting message, and a DisconnectAllThread starts to drop every channel.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.view.View;

final class StopStreamClickListener implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    StopStreamClickListener(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {

        if ( activity.popupWindow != null && activity.popupWindow.isShowing() ) {
            activity.popupWindow.dismiss();
        } else {
            if (activity.exitDialog == null) {
                // The dialog is built on first use and kept in exitDialog, which
                // JVMatrixFourFlingHandler's case 2 dismisses before finishing the activity.
                activity.exitDialog = BaseApp.createProgressDialog(activity);
                activity.exitDialog.setMessage(activity.getString(R.string.str_exitingfromwheel));
            }
            // Disconnecting runs on its own thread because it pauses half a second per channel.
            new DisconnectAllThread(activity).start();
        }

    }
}
