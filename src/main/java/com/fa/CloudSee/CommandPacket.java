/*
 * A four-byte little-endian command packet of type 96. encode rewrites the code at position 0 each
 * time it is called.
 */
package com.fa.CloudSee;

import java.nio.Buffer;

final class CommandPacket extends PacketBuffer {
	byte type = 96;
	int length = 4;

	public CommandPacket() {
	}

	public CommandPacket(int code) {
		super(4);
		this.code = code;
	}

	@Override
	public final PacketBuffer encode() {
		((Buffer) buffer).position(0);
		buffer.putInt(code);
		return this;
	}
}
