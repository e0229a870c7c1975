/*
 * Background thread that asks the activity to connect a device's channel into one matrix cell,
 * sometimes after a one-second pause. An interrupted pause is logged and the connect still goes
 * ahead.
 */
package com.fa.CloudSee;

final class DelayedLoadThread extends Thread {

	final JVMatrixActivity activity;
	private DeviceConfig group;
	private int index;
	private boolean delayed;

	public DelayedLoadThread(JVMatrixActivity activity, DeviceConfig group, int index, boolean delayed) {
		super();
		this.activity = activity;
		this.group = group;
		this.index = index;
		this.delayed = delayed;
	}

	@Override
	public final void run() {
		super.run();
		if (this.delayed) {
			try {
				this.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		this.activity.connectChannel(this.group, this.index);
	}
}
