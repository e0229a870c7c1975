/*
 * Click handler that, when the activity has saved groups, shows a wait dialog and starts a thread
 * that releases channels. With no groups the click does nothing.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	final JVMatrixActivity activity;

    SearchClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
        if (activity.groups != null && activity.groups.size() > 0) {
            // The dialog and its message are created once and the same dialog is shown again on
            // later clicks.
            if (activity.waitDialog == null) {
                activity.waitDialog = BaseApp.createProgressDialog(activity);
                activity.waitDialog.setMessage(activity.getString(R.string.str_gotowheel));
            }
            activity.waitDialog.show();
            
            new ReleaseChannelsThread(activity).start();
        }
    }
}
