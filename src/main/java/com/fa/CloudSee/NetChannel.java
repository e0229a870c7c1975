/*
 * Network channel that takes its index, device and view at construction. Each command is sent on a
 * new thread: SingleSendThread for one-shot commands and DualSendThread for press and release
 * pairs.
 */
package com.fa.CloudSee;

public class NetChannel extends CaptureChannel {

	public NetChannel(JVMatrixView view, int index, DeviceConfig device) {
		super();
		this.index = index;
		this.device = device;
		this.view = view;
		this.frameBuffer = new byte[1];
	}

	@Override
	public final void sendCommand(int command) {
		new SingleSendThread(this, command).start();
	}

	@Override
	public final void sendCommandWithRelease(int command, boolean pressed) {
		new DualSendThread(this, command, pressed).start();
	}
}
