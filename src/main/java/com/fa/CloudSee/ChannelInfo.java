/*
 * Serializable holder for a channel's name, stream number and channel number; of the three, only
 * the channel number can be read back.
 */
package com.fa.CloudSee;

import java.io.Serializable;

public final class ChannelInfo implements Serializable {

	private String name;
	private int stream;
	private int channel;
	
	public final int getChannel() {
		return channel;
	}
	
	public final void setChannel(int i) {
		channel = i;
	}
	
	public final void setName(String s) {
		name = s;
	}
	
	public final void setStream(int i) {
		stream = i;
	}

}
