package com.fa.CloudSee;

import java.nio.Buffer;

/**
 * Request packet written into a PacketBuffer; the byte constructor sizes it for the long form.
 */
public final class RequestPacket extends PacketBuffer {

    private int ystNo = 0;
    private int flag = 0;
    private String groupName;
    private String username;
    private String password;
    private int code2;

    public RequestPacket() {
        super(8);
    }

    public RequestPacket(byte byte0) {
        // 528 bytes = 4 groupName + 4 ystNo + 4 flag + 256 username + 256 password + 4 code2.
        super(528);
    }

    public final void enableFlag() {
        flag = 1;
    }

    /**
     * Writes fields in a fixed order from position 0; group name, username and password must be set
     * or a NullPointerException follows.
     */
    @Override
    public final RequestPacket encode() {
        ((Buffer) buffer).position(0);
        byte groupBytes[] = new byte[4];
        // Group name bytes are copied into a 4-byte field and zero-padded; a longer value throws
        // ArrayIndexOutOfBoundsException.
        System.arraycopy(groupName.getBytes(), 0, groupBytes, 0, groupName.getBytes().length);
        buffer.put(groupBytes);
        buffer.putInt(ystNo);
        buffer.putInt(flag);
        byte usernameBytes[] = new byte[256];
        // Username and password each fill 256 bytes, zero-padded, with the same overflow limit.
        System.arraycopy(username.getBytes(), 0, usernameBytes, 0, username.getBytes().length);
        buffer.put(usernameBytes);
        byte passwordBytes[] = new byte[256];
        System.arraycopy(password.getBytes(), 0, passwordBytes, 0, password.getBytes().length);
        buffer.put(passwordBytes);
        buffer.putInt(code2);
        return this;
    }

    public final void resetCode() {
        code2 = 0;
    }

    public final void setUsername(String s) {
        username = s;
    }

    public final void setPassword(String s) {
        password = s;
    }

    public final void setYstNo(int i) {
        ystNo = i;
    }

    public final void setGroupName(String s) {
        groupName = s;
    }
}
