/*
 * Waits one second off the UI thread, then reports to the activity's handler whether channelList
 * has entries. It sends what 1 when the list is non-empty, and what 0 when it is null, empty, or
 * when the wait or check throws.
 */
package com.fa.CloudSee;

import android.os.Message;

final class PageLoadThread extends Thread {
	final JVMatrixFourFlingActivity activity;

	public PageLoadThread(JVMatrixFourFlingActivity jvmatrixfourflingactivity) {
		super();
		activity = jvmatrixfourflingactivity;
	}

	@Override
	public final void run() {
		super.run();
		Message message = activity.handler.obtainMessage();
		try {
			sleep(1000L);
			if (activity.channelList != null && activity.channelList.size() > 0) {
				message.what = 1;
				activity.handler.sendMessage(message);
			} else {
				message.what = 0;
				activity.handler.sendMessage(message);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			message.what = 0;
			activity.handler.sendMessage(message);
		}
	}
}
