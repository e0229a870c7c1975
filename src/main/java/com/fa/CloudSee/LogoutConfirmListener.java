/*
 * Confirms leaving the matrix screen. It shows the activity's shared progress dialog, creating it
 * on first use, and starts LanSearchStopThread, which releases the channels and stops LAN search
 * in the background.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.content.DialogInterface;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final JVMatrixActivity activity;
	LogoutConfirmListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.connectDialog == null) {
			activity.connectDialog = BaseApp.createProgressDialog(activity);
			activity.connectDialog.setMessage(activity.getString(R.string.str_returnlogin));
		}
		activity.connectDialog.show();
		LanSearchStopThread lanSearchStopThread = new LanSearchStopThread(activity);
		lanSearchStopThread.start();
	}
}
