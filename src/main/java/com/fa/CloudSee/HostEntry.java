/*
 * Pairs a name with a capture channel handle; maxLength is set to 128 on construction.
 */
package com.fa.CloudSee;

final class HostEntry {

    public CaptureChannel handle;
    public String name;
    public int maxLength;

    public HostEntry(String name, CaptureChannel handle) {
        this.handle = null;
        this.name = name;
        maxLength = 128;
        this.handle = handle;
    }
}
