package com.fa.CloudSee;

import java.nio.Buffer;

/**
 * Request packet written into a PacketBuffer; the byte constructor sizes it for the long form.
 */
public final class RequestPacket extends PacketBuffer {

    private int type = 0;
    private int flag = 0;
    private String user;
    private String pass;
    private String token;
    private int code2;

    public RequestPacket() {
        super(8);
    }

    public RequestPacket(byte byte0) {
        // 528 bytes = 4 user + 4 type + 4 flag + 256 pass + 256 token + 4 code2.
        super(528);
    }

    public final void enableFlag() {
        flag = 1;
    }

    /**
     * Writes fields in a fixed order from position 0; user, pass and token must be set or a
     * NullPointerException follows.
     */
    public final RequestPacket encode2() {
        ((Buffer) buffer).position(0);
        byte abyte0[] = new byte[4];
        // User bytes are copied into a 4-byte field and zero-padded; a longer value throws
        // ArrayIndexOutOfBoundsException.
        System.arraycopy(user.getBytes(), 0, abyte0, 0, user.getBytes().length);
        buffer.put(abyte0);
        buffer.putInt(type);
        buffer.putInt(flag);
        byte abyte1[] = new byte[256];
        // Pass and token each fill 256 bytes, zero-padded, with the same overflow limit.
        System.arraycopy(pass.getBytes(), 0, abyte1, 0, pass.getBytes().length);
        buffer.put(abyte1);
        byte abyte2[] = new byte[256];
        System.arraycopy(token.getBytes(), 0, abyte2, 0, token.getBytes().length);
        buffer.put(abyte2);
        buffer.putInt(code2);
        return this;
    }

    public final void resetCode() {
        code2 = 0;
    }

    public final void setPass(String s) {
        pass = s;
    }

    public final void setToken(String s) {
        token = s;
    }

    public final void setType(int i) {
        type = i;
    }

    public final void setUser(String s) {
        user = s;
    }

    public final PacketBuffer encode() {
        return encode2();
    }
}
