package com.fa.CloudSee;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, cloneable device connection settings with built-in defaults.
 */
public final class DeviceConfig implements Serializable, Cloneable {

	private boolean debug;
	private int sessionId;
    private long timestamp;
    
    private String channel;
    private int mode;
    private String host;
    
    private int port;
    private int commandPort;
    private String name;
    private int protocol;
    
    private String username;
    private String password;
    private String alias;
    private boolean enabled;
    
    private boolean secure;
    private boolean reconnect;
    private boolean preview;
    private int position;
    
    private List items;
    private int status;
    
    /**
     * Defaults: channel "1", mode and protocol 1, local host, port 9101, command port 12345,
     * reconnect and preview on, secure off.
     */
    public DeviceConfig() {
    	debug = false;
    	timestamp = 0;
    	channel = "1";
    	
    	protocol = 1;
    	username = "abc";
        password = "123";
        alias = "A";
        enabled = true;
        secure = false;
        reconnect = true;
        
        mode = 1;
        host = "127.0.0.1";
        port = 9101;
        
        commandPort = 12345;
        preview = true;
    }
    
	/**
	 * A shallow copy: items is shared with the original, and on CloneNotSupportedException null is
	 * returned.
	 */
	protected final Object clone() {
        Object obj = null;
        try {
        	obj = super.clone();
        } catch(CloneNotSupportedException cloneNotSupportedException) {
        	cloneNotSupportedException.printStackTrace();
        }
        
        return (DeviceConfig)obj;
    }
	
    /**
     * Same defaults as the no-argument constructor, except timestamp is taken from the argument.
     */
    public DeviceConfig(long l) {
        debug = false;
        timestamp = 0L;
        channel = "1";
        mode = 1;
        host = "127.0.0.1";
        port = 9101;
        protocol = 1;
        commandPort = 12345;
        username = "abc";
        password = "123";
        alias = "A";
        enabled = true;
        secure = false;
        reconnect = true;
        preview = true;
        timestamp = l;
    }

    public final void setPreview(boolean flag) {
        preview = flag;
    }

    public final void setTimestamp(long l) {
        timestamp = l;
    }

    public final void setProtocol(int i) {
        protocol = i;
    }

    public final void setEnabled(boolean flag) {
        enabled = flag;
    }

    public final void setReconnect(boolean flag) {
        reconnect = flag;
    }

    public final void setUsername(String s) {
        username = s;
    }

    public final void setChannel(String s) {
        channel = s;
    }

    public final void setAlias(String s) {
        alias = s;
    }

    public final void setPort(int i) {
        port = i;
    }

    public final void setCommandPort(int i) {
        commandPort = i;
    }

    public final String getChannel() {
        return channel;
    }

    public final void setSessionId(int i) {
        sessionId = i;
    }

    public final void setName(String s) {
        name = s;
    }

    public final void setPassword(String s) {
        password = s;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }

    public final void setSecure(boolean flag) {
        secure = flag;
    }

    public final String getHost() {
        return host;
    }

    public final void setMode(int i) {
        mode = i;
    }

    public final void setItems(List list) {
        items = list;
    }

    public final void setHost(String s) {
        host = s;
    }

    public final boolean isSecure() {
        return secure;
    }

    public final int getMode() {
        return mode;
    }

    public final int getProtocol() {
        return protocol;
    }

    public final String getName() {
        return name;
    }

    public final int getSessionId() {
        return sessionId;
    }

    public final boolean isReconnect() {
        return reconnect;
    }

    public final int getPort() {
        return port;
    }

    public final int getCommandPort() {
        return commandPort;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getAlias() {
        return alias;
    }

    public final boolean isPreview() {
        return preview;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final List getItems() {
        return items;
    }

    public final void setPosition(int i) {
        position = i;
    }

    public final int getPosition() {
        return position;
    }

    public final void setStatus(int i) {
        status = i;
    }

    public final int getStatus() {
        return status;
    }
}
