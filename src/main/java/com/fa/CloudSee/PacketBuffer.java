package com.fa.CloudSee;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A {@link PacketBuffer} wraps a fixed-size byte array in a
 * <code>ByteBuffer</code>.
 */
public class PacketBuffer {
	/** The underlying byte buffer. */
	protected ByteBuffer buffer = null;

	/** The raw data of the buffer. */
	public byte[] data = null;

	/** The code of the packet. */
	protected int code = 0;

	/** The size of the buffer. */
	protected int size = 1024;

	/**
	 * Instantiates a new packet buffer.
	 */
	public PacketBuffer() {
		// This constructor leaves the default big-endian byte order, unlike the sized one.
		data = new byte[1024];
		buffer = ByteBuffer.wrap(data);
	}

	/**
	 * Instantiates a new little-endian packet buffer.
	 */
	public PacketBuffer(int size) {
		data = new byte[size];
		buffer = ByteBuffer.wrap(data);
		// The sized form writes integers little-endian.
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		this.size = size;
	}

	public final void setCode(int code) {
		this.code = code;
	}

	/**
	 * Writes at the current position, so calling it again moves on, and past the capacity it
	 * overflows the buffer.
	 */
	public PacketBuffer encode() {
		buffer.putInt(code);
		return this;
	}

	public final int getSize() {
		return size;
	}
}
