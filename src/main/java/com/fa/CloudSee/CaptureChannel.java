/*
 * Base for a display channel that holds connection flags and ids, its matrix view and device
 * config, and saves captured frames. saveCapture draws each frame into the view. While
 * pendingSaves is above zero it also writes the frame as a JPEG, records the path through
 * BaseApp's database helper, and counts down, beeping when the count reaches zero. Subclasses
 * decide how commands are sent to the device.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Message;
import android.test.JVSUDT;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public abstract class CaptureChannel 
{	 
	/** Channel index, -1 until assigned. */
	public int index = -1;

    public boolean capturing;
    public boolean running;

	private int connectionId;
    private int streamId;

    /**
     * Number of upcoming frames to write to storage. It is counted down by one per saved file and
     * reset to 0 when a write fails.
     */
    public int pendingSaves;

	/** Device configuration of this channel. */
	public DeviceConfig device = null;


    public JVMatrixView view = null;
    public boolean connected = false;
    public boolean connecting = false;
    public byte[] frameBuffer = new byte[0];
    public byte[] statusBuffer = new byte[1];


	public int sequence = 0;


	public int offset = 0;

	public int timeout = 0;
	public int retries = 0;


    private int state;
	public boolean enabled = true;
	public boolean active = true;

	public int frameIndex = 0;

	public final void saveCapture(Bitmap capture, int index) 
	{
		try {
     
		     // Drawing errors are swallowed so that a failed repaint does not stop the save below.
		     this.view.drawFrame(index, capture, this);
		} catch (Exception e) {
     
		}
		
        BufferedOutputStream bos = null;
		try {
			// Only the requested number of captures is written to storage.
			if (pendingSaves > 0) {
				String currentDateTime = String.valueOf(System.currentTimeMillis());
				// The file is named after the current time in milliseconds. For example, 1234567
				// ms gives FAImg/1234567.jpg under external storage.
				String fileName = new StringBuilder(String.valueOf(currentDateTime))
				.append(".jpg").toString();
				String str = Environment.getExternalStorageDirectory() + "/FAImg/" + fileName;
				
				bos = new BufferedOutputStream(new FileOutputStream(new File(str)));
				// Quality 100 is the highest JPEG quality setting.
				capture.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				
				boolean isSaved = BaseApp.getDbHelper().insertImage(str);
				Log.e("tags", "result="+isSaved+",index: "+index);
				pendingSaves--;


				if (BaseApp.getViewMode()==0) {
					if (pendingSaves == 0) {
						JVMatrixActivity.getInstance().playBeep();
					}
				} else {
					if (pendingSaves == 0) {
						JVMatrixActivity.getInstance().playBeep();
					}
				}

			}
		} catch (Exception e) {
			// A failed write ends the request, so the next frames do not retry it and a new one
			// can be made.
			pendingSaves = 0;
		} finally {
			if (bos != null)
			{
				try {
					Log.e("tags", "problem combining images");
					bos.flush();
					bos.close();
				} catch (Exception e) {
				}
			}
		}
	}


	public abstract void sendCommand(int command);


	public abstract void sendCommandWithRelease(int command, boolean pressed);


	/**
	 * connecting is cleared on both success and failure, so a finished attempt never leaves the
	 * channel marked as connecting.
	 */
	public final void setConnected(boolean connected) {
		this.connected = connected;
		connecting = false;
	}


	public final void setConnectionId(int id) {
		this.connectionId = id;
	}

	public final int getConnectionId() {
		return connectionId;
	}


	public final int getStreamId() {
		return streamId;
	}


	public final void setStreamId(int streamId) {
		this.streamId = streamId;
	}


	public final void postConnectionMessage() {
		Message msg = new Message();
		// 225 is the code that MainHandler handles by passing the HostEntry to
		// JVMatrixFourFlingActivity.readRecord.
		msg.what = 225;
		msg.obj = new HostEntry(device.getSourceName(), this);

        JVMatrixActivity.postMessage(msg);
	}


	/**
	 * Native channel numbers are one higher than the channel index, so channel 0 disconnects
	 * native channel 1. The native call is made only while connecting or connected.
	 */
	public final void disconnect(int channel) {
		if ((connecting) || (connected)) {
	
			JVSUDT.JVC_DisConnect(channel+1);
		}
	}

	public final void setState(int state) {
		this.state = state;
	}
}
