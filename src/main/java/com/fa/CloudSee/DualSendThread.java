/*
 * Sends a command for a NetChannel on its own thread, as a type-96 four-byte packet to native
 * channel index + 1. On release it follows the command with a second packet.
 */
package com.fa.CloudSee;

import android.test.JVSUDT;

final class DualSendThread extends Thread {
	final NetChannel channel;
	private final int command;
	private final boolean pressed;

	DualSendThread(NetChannel channel, int command, boolean pressed) {
		super();
		this.channel = channel;
		this.command = command;
		this.pressed = pressed;
	}

	@Override
	public final void run() {
		CommandPacket packet = new CommandPacket(command);
		JVSUDT.JVC_SendData(channel.index + 1, packet.type, packet.encode().data, 4);
		// On release the matching stop command (command + 20) follows.
		if (!pressed) {
			// The same packet is reused. encode resets the position to 0, so a code of 1 is
			// overwritten in place by 21.
			packet.setCode(command + 20);
			JVSUDT.JVC_SendData(channel.index + 1, packet.type, packet.encode().data, 4);
		}
	}
}
