/*
 * Button that leads back to login. If a popup is showing, a tap only closes it. Otherwise, as long
 * as no matrix channel is connecting, a tap shows a progress dialog and starts
 * LanSearchStopThread, which does the teardown off the UI thread.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.view.View;

final class LoginToggleClickListener implements View.OnClickListener {

	final JVMatrixActivity activity;
	LoginToggleClickListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.popupWindow == null || !activity.popupWindow.isShowing()) {
			// do not leave while any of the four channels is still connecting
			boolean bConnecting = false;
			for (int i = 0; i < 4; i++) {
				CaptureChannel tempChannel = (CaptureChannel) JVMatrixActivity.channelStates.get(i);
				if (tempChannel != null && tempChannel.connecting)
				{
					bConnecting = true;
					break;
				}
			}
			// While any channel is connecting the tap is dropped without any message to the user.
			if (! bConnecting) {
				// The progress dialog is created once and kept on the activity, so later taps and
				// the logout confirm dialog reuse it.
				if (activity.connectDialog == null) {
					activity.connectDialog = BaseApp.createProgressDialog(activity);
					activity.connectDialog.setMessage(activity.getString(R.string.str_returnlogin));
				}
				activity.connectDialog.show();
				LanSearchStopThread lanSearchStopThread = new LanSearchStopThread(activity);
				lanSearchStopThread.start();
			}
		}else{
			activity.popupWindow.dismiss();
		}
	}
}
