package camerastub;

import android.test.JVSUDT;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the camera SDK's native library and the cameras behind it, which no machine here
 * has. The cameras are read from stubs/cameras.txt. A connect is checked against that file and
 * answered through JVSUDT.ConnectChange; a connected channel then gets an RGB_565 frame through
 * JVSUDT.PlayData every 200 ms, one channel's frame at a time, until it is disconnected. A LAN
 * search is answered 300 ms later through JVSUDT.m_pfLANSData, and what JVC_SendData sends is
 * recorded in {@link #sent}.
 */
@Implements(JVSUDT.class)
public class ShadowJVSUDT {

	public static final int WIDTH = 352, HEIGHT = 288;
	static final byte FAILED = 2, CLOSED = 3;

	/** Each JVC_SendData: local channel, type, and the little-endian command in the data. */
	public static final List<int[]> sent = Collections.synchronizedList(new ArrayList<int[]>());
	public static boolean initialized, helpEnabled, searchServer;
	public static byte[] helpNumbers;
	public static String domain;
	static final Map<Integer, Thread> streams = new ConcurrentHashMap<Integer, Thread>();

	/** Ends every stream and forgets what was sent; a test calls it when it is done. */
	public static void reset() {
		for (Integer local : streams.keySet()) {
			stop(local);
		}
		sent.clear();
		initialized = helpEnabled = searchServer = false;
		helpNumbers = null;
		domain = null;
	}

	/** The camera line whose group and number match, or null. */
	static String[] camera(String group, int number) {
		try {
			for (String line : Files.readAllLines(Paths.get("stubs/cameras.txt"))) {
				String[] f = line.trim().split("\\s+");
				if (!line.startsWith("#") && f.length == 7 && f[0].equalsIgnoreCase(group)
						&& Integer.parseInt(f[1]) == number) {
					return f;
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return null;
	}

	@Implementation
	protected static boolean JVC_InitSDK(int localPort) {
		initialized = true;
		return true;
	}

	@Implementation
	protected static void JVC_ReleaseSDK() {
		for (Integer local : streams.keySet()) {
			stop(local);
		}
		initialized = false;
	}

	@Implementation
	protected static void JVC_SetDomainName(String name, String path) {
		domain = name + path;
	}

	@Implementation
	protected static void JVC_RegisterCallBack(String className, String connectChange,
			String normalData, String checkResult, String chatData, String textData,
			String downLoad, String playData, String lanSearchData) {
	}

	@Implementation
	protected static void JVC_EnableHelp(boolean enable, int type) {
		helpEnabled = enable;
	}

	@Implementation
	protected static void JVC_SetHelpYSTNO(byte[] numbers, int length) {
		helpNumbers = numbers;
	}

	@Implementation
	protected static void JVC_Connect(final int localChannel, final int channel, String ip,
			int port, String user, String password, int ystNo, String group, boolean localTry,
			int connectType, boolean tcp) {
		stop(localChannel);
		String[] cam = camera(group, ystNo);
		final boolean ok = cam != null && cam[2].equals(user) && cam[3].equals(password)
				&& channel >= 1 && channel <= Integer.parseInt(cam[4]);
		Thread stream = new Thread() {
			@Override
			public void run() {
				JVSUDT.ConnectChange(localChannel, ok ? JVSUDT.CONNECTED : FAILED, ok ? "" : "refused");
				ByteBuffer frame = ByteBuffer.allocate(WIDTH * HEIGHT * 2).order(ByteOrder.nativeOrder());
				for (int n = 0; ok && !isInterrupted(); n++) {
					draw(frame, channel, n);
					synchronized (ShadowJVSUDT.class) {
						JVSUDT.PlayData(localChannel, frame, WIDTH, HEIGHT);
					}
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		streams.put(localChannel, stream);
		stream.start();
	}

	/** The RGB_565 colour of a channel's frames. */
	public static short colour(int channel) {
		return (short) (((channel * 5) & 0x1f) << 11 | ((channel * 13) & 0x3f) << 5 | 8);
	}

	/** A frame of the channel's own colour, with a white bar along its top that moves each frame. */
	static void draw(ByteBuffer frame, int channel, int n) {
		int bar = (n * 8) % WIDTH;
		frame.clear();
		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				frame.putShort(y < 16 && x >= bar && x < bar + 8 ? (short) 0xffff : colour(channel));
			}
		}
		frame.position(0);
	}

	static void stop(int localChannel) {
		Thread stream = streams.remove(localChannel);
		if (stream != null) {
			stream.interrupt();
			try {
				stream.join(1000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	@Implementation
	protected static void JVC_DisConnect(int localChannel) {
		stop(localChannel);
		JVSUDT.ConnectChange(localChannel, CLOSED, "closed");
	}

	@Implementation
	protected static void JVC_SendData(int localChannel, byte type, byte[] data, int length) {
		int command = length >= 4 ? ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getInt() : -1;
		sent.add(new int[] {localChannel, type, command});
	}

	@Implementation
	protected static void JVC_StartLANSerchServer(int localPort, int serverPort) {
		searchServer = true;
	}

	@Implementation
	protected static void JVC_LANSerchDevice(final String group, final int ystNo, int cardType,
			int variety, String name, int timeout) {
		final String[] cam = camera(group, ystNo);
		if (cam != null) {
			new Thread() {
				@Override
				public void run() {
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
						return;
					}
					JVSUDT.m_pfLANSData(cam[0], ystNo, cam[5], Integer.parseInt(cam[6]),
							Integer.parseInt(cam[4]));
				}
			}.start();
		}
	}

	@Implementation
	protected static void JVC_StopLANSerchServer() {
		searchServer = false;
	}
}
