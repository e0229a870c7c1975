/*
 * Sends one four-byte command packet of type 96 for a NetChannel on its own thread, addressed to
 * native channel index + 1, so index 0 goes to channel 1.
 */
package com.fa.CloudSee;

import android.test.JVSUDT;

final class SingleSendThread extends Thread {
	final NetChannel channel;
	private final int command;

	SingleSendThread(NetChannel channel, int command) {
		super();
		this.channel = channel;
		this.command = command;
	}

	@Override
	public final void run() {
		CommandPacket packet = new CommandPacket(command);
		JVSUDT.JVC_SendData(channel.index + 1, packet.type, packet.encode().data, 4);
	}
}
