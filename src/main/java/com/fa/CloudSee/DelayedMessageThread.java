/*
 * Waits one second off the UI thread, then posts empty message 2 to the activity's handler, or
 * message 0 if the wait throws.
 */
package com.fa.CloudSee;

final class DelayedMessageThread extends Thread {

	final JVMatrixActivity activity;
	DelayedMessageThread(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		super.run();
		try {
			this.sleep(1000);
			this.activity.handler.sendEmptyMessage(2);
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.handler.sendEmptyMessage(0);
		}
	}
}
