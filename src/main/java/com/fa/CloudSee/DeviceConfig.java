/*
 * Serializable, cloneable record of one device's connection settings (host, port, YST number,
 * channel, credentials, group) plus flags and counts that other code fills in after a search. Both
 * constructors set the same defaults, and the one taking a long also stores that value as the
 * timestamp. The getters and setters read and write the fields directly, with no checks or
 * copying.
 */
package com.fa.CloudSee;

import java.io.Serializable;
import java.util.List;

public final class DeviceConfig implements Serializable, Cloneable {

	private boolean debug;
	private int realChannelCount;
    /**
     * Zero unless it is set through the long constructor or setTimestamp.
     */
    private long timestamp;
    
    private String sourceName;
    private int connectType;
    private String host;
    
    private int port;
    /**
     * The matrix handler compares this against the current device to find its group in the saved
     * list.
     */
    private int ystNo;
    private String deleteList;
    private int channel;
    
    private String username;
    private String password;
    private String groupName;
    private boolean savePassword;
    
    private boolean backLight;
    private boolean localTry;
    private boolean udp;
    /**
     * Zero until it is set; the search-end handler in MatrixMessageHandler writes 4 here.
     */
    private int channelCount;
    
    /**
     * Raw list whose element type isn't fixed by this class.
     */
    private List items;
    /**
     * Zero by default, and the search-end handler also writes 0 before saving the device.
     */
    private int status;
    
    /**
     * Defaults: source name "1", connect type and channel 1, local host, port 9101, YST number 12345,
     * local try and UDP on, back light off.
     */
    public DeviceConfig() {
    	// Beyond the documented defaults, the credentials start as "abc"/"123" in group "A" with
    	// savePassword on, debug off and timestamp 0; realChannelCount, channelCount, status,
    	// deleteList and items keep Java's zero or null.
    	debug = false;
    	timestamp = 0;
    	sourceName = "1";
    	
    	channel = 1;
    	username = "abc";
        password = "123";
        groupName = "A";
        savePassword = true;
        backLight = false;
        localTry = true;
        
        connectType = 1;
        host = "127.0.0.1";
        port = 9101;
        
        ystNo = 12345;
        udp = true;
    }
    
	/**
	 * Object.clone makes a shallow copy, so strings and the items list are shared with the
	 * original. The class implements Cloneable, so the exception branch can't be reached and the
	 * result is never null.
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
     * Gives the same defaults as the no-argument constructor, then stores l as the timestamp.
     */
    public DeviceConfig(long l) {
        debug = false;
        timestamp = 0L;
        sourceName = "1";
        connectType = 1;
        host = "127.0.0.1";
        port = 9101;
        channel = 1;
        ystNo = 12345;
        username = "abc";
        password = "123";
        groupName = "A";
        savePassword = true;
        backLight = false;
        localTry = true;
        udp = true;
        timestamp = l;
    }

    public final void setUdp(boolean flag) {
        udp = flag;
    }

    public final void setTimestamp(long l) {
        timestamp = l;
    }

    public final void setChannel(int i) {
        channel = i;
    }

    public final void setSavePassword(boolean flag) {
        savePassword = flag;
    }

    public final void setLocalTry(boolean flag) {
        localTry = flag;
    }

    public final void setUsername(String s) {
        username = s;
    }

    public final void setSourceName(String s) {
        sourceName = s;
    }

    public final void setGroupName(String s) {
        groupName = s;
    }

    public final void setPort(int i) {
        port = i;
    }

    public final void setYstNo(int i) {
        ystNo = i;
    }

    public final String getSourceName() {
        return sourceName;
    }

    public final void setRealChannelCount(int i) {
        realChannelCount = i;
    }

    public final void setDeleteList(String s) {
        deleteList = s;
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

    public final void setBackLight(boolean flag) {
        backLight = flag;
    }

    public final String getHost() {
        return host;
    }

    public final void setConnectType(int i) {
        connectType = i;
    }

    public final void setItems(List list) {
        items = list;
    }

    public final void setHost(String s) {
        host = s;
    }

    public final boolean isBackLight() {
        return backLight;
    }

    public final int getConnectType() {
        return connectType;
    }

    public final int getChannel() {
        return channel;
    }

    public final String getDeleteList() {
        return deleteList;
    }

    public final int getRealChannelCount() {
        return realChannelCount;
    }

    public final boolean isLocalTry() {
        return localTry;
    }

    public final int getPort() {
        return port;
    }

    public final int getYstNo() {
        return ystNo;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final boolean isUdp() {
        return udp;
    }

    public final boolean isSavePassword() {
        return savePassword;
    }

    public final List getItems() {
        return items;
    }

    public final void setChannelCount(int i) {
        channelCount = i;
    }

    public final int getChannelCount() {
        return channelCount;
    }

    public final void setStatus(int i) {
        status = i;
    }

    public final int getStatus() {
        return status;
    }
}
