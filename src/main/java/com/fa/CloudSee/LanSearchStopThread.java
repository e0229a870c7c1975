/*
 * Background teardown that releases every matrix channel, stops the LAN search server, waits two
 * seconds, then posts message 3 to the activity's handler, even if the wait was interrupted.
 */
package com.fa.CloudSee;

import android.test.JVSUDT;

final class LanSearchStopThread extends Thread {

	final JVMatrixActivity activity;
	LanSearchStopThread(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();
		JVMatrixActivity.releaseAllChannels();
		JVSUDT.JVC_StopLANSerchServer();
		try {
			this.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.activity.handler.sendEmptyMessage(3);
	}
}
