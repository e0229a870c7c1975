package android.test;

import android.app.BaseApp;
import android.graphics.Bitmap;

import com.fa.CloudSee.CaptureChannel;
import com.fa.CloudSee.DeviceConfig;
import com.fa.CloudSee.JVMatrixActivity;
import com.fa.CloudSee.JVMatrixFourFlingActivity;
import com.fa.CloudSee.R;

import java.nio.ByteBuffer;

/**
 * The camera SDK's Java face: its natives, and the static callbacks that the SDK calls back by
 * the names given to JVC_RegisterCallBack.
 */
public class JVSUDT {

	/** ConnectChange type for a channel that is connected; every other type leaves it closed. */
	public static final byte CONNECTED = 1;

	static {
		// The natives below bind only once this library is loaded. If loading fails, the class
		// cannot be initialised and no call here works.
		System.loadLibrary("jvsudt");
	}

	public static native boolean JVC_InitSDK(int localPort);

	public static native void JVC_ReleaseSDK();

	public static native void JVC_SetDomainName(String domain, String path);

	/**
	 * The SDK calls back by the method names passed here. Renaming ConnectChange, PlayData or
	 * m_pfLANSData means changing the names registered with it too.
	 */
	public static native void JVC_RegisterCallBack(String className, String connectChange,
			String normalData, String checkResult, String chatData, String textData,
			String downLoad, String playData, String lanSearchData);

	public static native void JVC_EnableHelp(boolean enable, int type);

	public static native void JVC_SetHelpYSTNO(byte[] numbers, int length);

	public static native void JVC_Connect(int localChannel, int channel, String ip, int port,
			String user, String password, int ystNo, String group, boolean localTry,
			int connectType, boolean tcp);

	public static native void JVC_DisConnect(int localChannel);

	public static native void JVC_SendData(int localChannel, byte type, byte[] data, int length);

	public static native void JVC_StartLANSerchServer(int localPort, int serverPort);

	public static native void JVC_LANSerchDevice(String group, int ystNo, int cardType,
			int variety, String name, int timeout);

	public static native void JVC_StopLANSerchServer();

	/** The channel state of a one-based SDK local channel, in the screen that is showing. */
	private static CaptureChannel channelOf(int localChannel) {
		// SDK local channels are one-based and the stored lists are zero-based, so local channel 1
		// is index 0. View mode 0 reads the matrix screen's list; any other mode reads the
		// four-view map.
		if (BaseApp.getViewMode() == 0) {
			return (CaptureChannel) JVMatrixActivity.channelStates.get(localChannel - 1);
		}
		return JVMatrixFourFlingActivity.channelMap.get(localChannel - 1);
	}

	/** A connect result or a closed connection on local channel localChannel. */
	public static void ConnectChange(int localChannel, byte type, String message) {
		CaptureChannel channel = channelOf(localChannel);
		// A callback for a channel that has no state in the showing screen is dropped.
		if (channel == null) {
			return;
		}
		// Every type other than CONNECTED, including unknown ones, marks the channel closed.
		channel.setConnected(type == CONNECTED);
		if (type != CONNECTED) {
			int slot = localChannel - 1;
			// A closed channel's cell is cleared and given the closed label, addressed by its
			// zero-based slot.
			channel.view.drawBackground("", slot);
			channel.view.drawLabel(slot, slot, channel.view.context.getString(R.string.closed));
		}
	}

	/** A decoded RGB_565 frame of width x height pixels for local channel localChannel. */
	public static void PlayData(int localChannel, ByteBuffer frame, int width, int height) {
		CaptureChannel channel = channelOf(localChannel);
		if (channel == null) {
			return;
		}
		// The frame is put into the bitmap for the zero-based slot before the channel saves it.
		Bitmap bitmap = BaseApp.updateBitmap(localChannel - 1, frame, width, height);
		channel.saveCapture(bitmap, localChannel - 1);
	}

	/** A LAN search answer: the camera group+ystNo is at ip:port with channelCount channels. */
	public static void m_pfLANSData(String group, int ystNo, String ip, int port, int channelCount) {
		DeviceConfig device = BaseApp.getCurrentDevice();
		// Only an answer for the current device's ystNo and group, with the group compared
		// ignoring case, is taken. With no current device, every answer is ignored.
		if (device == null || device.getYstNo() != ystNo
				|| !device.getGroupName().equalsIgnoreCase(group)) {
			return;
		}
		device.setHost(ip);
		device.setPort(port);
		device.setChannelCount(channelCount);
		// Both counts come from the answer, and status 1 is set. AddChannelsClickListener relies
		// on status 1 when it restores the count from the real count.
		device.setRealChannelCount(channelCount);
		device.setStatus(1);
		BaseApp.insertDevice(device);
	}
}
