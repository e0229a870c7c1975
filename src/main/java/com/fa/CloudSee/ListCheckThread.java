/*
 * After a one-second wait, posts a handler message that carries the given value in arg1. Its what
 * is 1 when the activity has device groups, and 0 when the list is null or empty or the check
 * throws.
 */
package com.fa.CloudSee;

import android.os.Message;

final class ListCheckThread extends Thread {

	final JVMatrixActivity activity;
	private int value;

	public ListCheckThread(JVMatrixActivity activity, int value) {
		super();
		this.activity = activity;
		this.value = value;
	}

	@Override
	public final void run() {
		super.run();
		Message msg = this.activity.handler.obtainMessage();
		msg.arg1 = this.value;
		try {
			this.sleep(1000);
			if (this.activity.groups != null && this.activity.groups.size() > 0) {
				msg.what = 1;
				this.activity.handler.sendMessage(msg);
			} else {
				msg.what = 0;
				this.activity.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 0;
			this.activity.handler.sendMessage(msg);
		}
	}
}
