/*
 * Drives the camera matrix screen under Robolectric. Each test logs in through the real login
 * screen, builds the matrix activity from the intent that screen starts, and gives its video view
 * a surface so frames can be drawn. Camera traffic goes to ShadowJVSUDT, which checks connects
 * against stubs/cameras.txt, streams a channel-coloured RGB_565 frame every 200 ms and records
 * every sent command. Waits.until idles the main looper between polls so the app's threads and
 * timers can finish. The static surfaces list links surface() to end(), which must run after every
 * test; the touch helpers share one event clock, t.
 */
package com.fa.CloudSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.BaseApp;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import camerastub.ShadowJVSUDT;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatrixScreenTest {

	/**
	 * Set by each test through logIn; tapChannel and the touch helpers act on it, so it must be
	 * assigned before they are called.
	 */
	JVMatrixActivity matrix;

	@Before
	public void prepare() {
		// Runs before any activity is built, so the snapshot folder and network type already exist
		// when the screens start.
		phone();
	}

	/** The phone's part: a mounted card with the app's snapshot folder on it, and Wi-Fi. */
	static void phone() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseApp.imageDirPath = Environment.getExternalStorageDirectory() + "/FAImg";
		// The tests later count, delete and recreate files in this folder, so it has to exist
		// before the first capture.
		new File(BaseApp.imageDirPath).mkdirs();
		LoginActivityTest.network(ConnectivityManager.TYPE_WIFI);
	}

	@After
	public void stopCameras() {
		// Stops the stream threads and destroys the surfaces so one test's frames never reach the
		// next test's views.
		end();
	}

	/**
	 * Static, so it is shared with SettingsBrowserHelpTest; every view passed to surface() stays
	 * here until end() destroys its surface and clears the list.
	 */
	static final List<JVMatrixView> surfaces = new ArrayList<JVMatrixView>();

	/** Gives a laid-out video view its surface, as the window does. */
	static void surface(JVMatrixView view) {
		// Uses the view's laid-out size and the same RGB_565 format the camera frames use; a view
		// that has not been laid out yet would get a 0x0 surface.
		shadowOf(view).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGB_565, view.getWidth(), view.getHeight());
		surfaces.add(view);
	}

	/** The run's end: the cameras stop, and each surface goes, which ends its view's draw thread. */
	static void end() {
		// reset interrupts each stream and joins it for up to a second, so no PlayData can arrive
		// while the surfaces below are being destroyed.
		ShadowJVSUDT.reset();
		for (JVMatrixView view : surfaces) {
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
			// The loop runs over a copy, so it stays valid even if a callback removes itself from
			// the holder while handling surfaceDestroyed.
			for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
				callback.surfaceDestroyed(holder);
			}
		}
		surfaces.clear();
	}

	/** Logs in on the login screen and opens the matrix screen it starts, with its video surface. */
	static JVMatrixActivity logIn(String number, String user, String password) {
		return logInScreen(number, user, password).get();
	}

	/**
	 * Fills the three fields and clicks login, then builds the matrix activity from the intent the
	 * login screen started, so the matrix screen gets exactly the extras the app passed.
	 */
	static ActivityController<JVMatrixActivity> logInScreen(String number, String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.accountField.setText(number);
		login.usernameField.setText(user);
		login.passwordField.setText(password);
		login.loginButton.performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		ActivityController<JVMatrixActivity> matrix = Robolectric.buildActivity(JVMatrixActivity.class, intent).setup();
		// This must come after setup(), because the view has no size until it has been laid out.
		surface(matrix.get().matrixView);
		return matrix;
	}

	/**
	 * Can be null until the app fills the entry; the waits in this class check for null before
	 * reading a slot.
	 */
	static CaptureChannel slot(int i) {
		return (CaptureChannel) JVMatrixActivity.channelStates.get(i);
	}

	/** The ARGB colour of the stand-in's frames for a channel. */
	static int argb(int channel) {
		// Masking with 0xffff undoes the sign extension of the short. Example: channel 2 gives
		// colour 0x5348, so r=10, g=26 and b=8.
		int c = ShadowJVSUDT.colour(channel) & 0xffff;
		int r = c >> 11, g = c >> 5 & 0x3f, b = c & 0x1f;
		// Each field is widened by copying its top bits into the low bits, so 10, 26 and 8 become
		// 0x52, 0x69 and 0x42, giving 0xff526942 for channel 2.
		return 0xff000000 | (r << 3 | r >> 2) << 16 | (g << 2 | g >> 4) << 8 | (b << 3 | b >> 2);
	}

	/**
	 * Reads the pixel at the cell's centre, which is far from the white bar that moves along the
	 * top 16 rows of each frame. On timeout it rethrows with the colour actually found, keeping
	 * the original error as the cause.
	 */
	static void waitForFrame(JVMatrixView view, Rect cell, int channel) {
		try {
			Waits.until(() -> view.frame.getPixel(cell.centerX(), cell.centerY()) == argb(channel));
		} catch (AssertionError e) {
			throw new AssertionError("cell " + cell + " of " + view.getWidth() + "x" + view.getHeight()
					+ " shows " + Integer.toHexString(view.frame.getPixel(cell.centerX(), cell.centerY()))
					+ ", not channel " + channel + "'s " + Integer.toHexString(argb(channel)), e);
		}
	}

	/**
	 * The child index is taken within the current page's group. The wait ends when the selected
	 * slot has stopped connecting, whether the connect worked or failed, so callers check
	 * connected themselves.
	 */
	void tapChannel(int child) {
		long packed = ExpandableListView.getPackedPositionForChild(BaseApp.getPageIndex(), child);
		matrix.expandList.performItemClick(null, matrix.expandList.getFlatListPosition(packed), child);
		int selected = matrix.matrixView.selectedIndex;
		Waits.until(() -> slot(selected) != null && !slot(selected).connecting);
	}

	/**
	 * Event time in ms for touch(). It only grows, and each gesture first adds 1000, so one
	 * gesture never reads as a continuation of the previous one.
	 */
	long t = 1000;

	void touch(int action, float x, float y) {
		// Every event uses downTime 0 and metaState 0; only the event time advances.
		matrix.matrixView.dispatchTouchEvent(MotionEvent.obtain(0, t, action, x, y, 0));
	}

	/**
	 * Starting from t=1000, the events fall at 2000 (down), 2050 (up), 2150 (down) and 2200 (up):
	 * two 50 ms taps with 100 ms between them.
	 */
	void doubleTap(float x, float y) {
		t += 1000;
		touch(MotionEvent.ACTION_DOWN, x, y);
		t += 50;
		touch(MotionEvent.ACTION_UP, x, y);
		t += 100;
		touch(MotionEvent.ACTION_DOWN, x, y);
		t += 50;
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Moves in thirds, 10 ms apart, with the third step as the up event. For example, fling(x, y,
	 * -150, 0) moves to x-50 and x-100, then lifts at x-150 after 30 ms.
	 */
	void fling(float x, float y, float dx, float dy) {
		t += 1000;
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= 3; i++) {
			t += 10;
			touch(i < 3 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x + dx * i / 3, y + dy * i / 3);
		}
	}

	@Test
	public void savedDeviceListsItsChannelsExpanded() {
		LoginActivityTest.saved("CD", 45, "guest", "0000", 9);
		matrix = logIn("CD45", "guest", "0000");
		ExpandableListAdapter groups = matrix.expandList.getExpandableListAdapter();
		// The saved device's nine channels appear as the children of one group, which is expanded
		// and titled with the full number.
		assertEquals(1, groups.getGroupCount());
		assertEquals(9, groups.getChildrenCount(0));
		assertTrue(matrix.expandList.isGroupExpanded(0));
		View row = groups.getGroupView(0, true, null, matrix.expandList);
		assertEquals("CD45", ((TextView) row.findViewById(R.id.parent_txt_id)).getText().toString());
	}

	@Test
	public void newNumberIsFoundOnTheLanAndSaved() {
		matrix = logIn("CD45", "guest", "0000");
		// With nothing saved, the screen starts a LAN search. The shadow replies 300 ms after the
		// device search call, using the host and channel count from the camera's line in
		// cameras.txt.
		Waits.until(() -> ShadowJVSUDT.searchServer);
		assertTrue(matrix.loadingDialog.isShowing());
		Waits.until(() -> matrix.groups != null && matrix.groups.size() == 1);
		DeviceConfig found = (DeviceConfig) matrix.groups.get(0);
		assertEquals(9, found.getItems().size());
		assertEquals(1, found.getStatus());
		assertEquals("127.0.0.1", found.getHost());
		assertEquals(9, matrix.expandList.getExpandableListAdapter().getChildrenCount(0));
		assertTrue(matrix.expandList.isGroupExpanded(0));
		assertFalse(matrix.loadingDialog.isShowing());
	}

	static Rect onScreen(View view) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void tabletShowsListRowsControlsClearOfTheVideoAndPtzPopup() {
		matrix = logIn("CD45", "guest", "0000");
		Waits.until(() -> matrix.groups != null && matrix.groups.size() == 1 && matrix.expandList.getChildCount() > 0);
		Rect screen = new Rect(0, 0, 1280, 800), row = onScreen(matrix.expandList.getChildAt(0));
		assertTrue(row + " off " + screen, row.height() > 0 && screen.contains(row));
		Rect video = onScreen(matrix.findViewById(R.id.layout_2));
		int[] controls = {R.id.btn_add, R.id.btn_Edit, R.id.btn_capture, R.id.btn_Alternate, R.id.btn_help, R.id.btn_back, R.id.btn_menu_arrow};
		for (int id : controls) {
			Rect control = onScreen(matrix.findViewById(id));
			assertTrue(control + " under " + video, screen.contains(control) && !Rect.intersects(control, video));
		}
		matrix.findViewById(R.id.btn_menu_arrow).performClick();
		// Hands the menu's intent back with result code 261; the popup must then have been laid
		// out with a non-zero height.
		shadowOf(matrix).receiveResult(shadowOf(matrix).getNextStartedActivity(), 261, null);
		assertTrue(matrix.popupWindow.getHeight() > 0);
	}

	@Test
	public void searchNobodyAnswersSavesFourChannelsOnTimeout() {
		matrix = logIn("ZZ9", "admin", "1234");
		Waits.until(() -> matrix.timer != null && ShadowJVSUDT.searchServer);
		// Set only once the timer exists, so that the search that is running moves straight to its
		// timeout path. Since ZZ 9 gets no LAN reply, the device is saved under its letters with
		// four channels, status 0, and the timer is cleared.
		matrix.retryCount = 90;
		Waits.until(() -> matrix.groups != null && matrix.groups.size() == 1);
		DeviceConfig saved = (DeviceConfig) matrix.groups.get(0);
		assertEquals("ZZ", saved.getGroupName());
		assertEquals(4, saved.getItems().size());
		assertEquals(0, saved.getStatus());
		assertNull(matrix.timer);
	}

	@Test
	public void tapChannelConnectsAndDrawsItsFrames() {
		LoginActivityTest.saved("AB", 123, "admin", "1234", 4);
		matrix = logIn("AB123", "admin", "1234");
		tapChannel(1);
		// Child 1 connects channel 2. The view is still a single full-size cell, so its centre
		// must show channel 2's colour.
		assertEquals(2, slot(0).getConnectionId());
		waitForFrame(matrix.matrixView, new Rect(0, 0, matrix.matrixView.getWidth(), matrix.matrixView.getHeight()), 2);
	}

	@Test
	public void groupPlayConnectsUpToFourChannelsInTheGrid() {
		LoginActivityTest.saved("CD", 45, "guest", "0000", 9);
		matrix = logIn("CD45", "guest", "0000");
		tapChannel(0);
		// Leaves full screen for the grid. The group row's btn_modify button then plays the first
		// four of the nine channels, slot i with channel i+1 in cell i.
		doubleTap(10, 10);
		assertFalse(matrix.matrixView.fullScreen);
		View row = matrix.expandAdapter.getGroupView(0, true, null, matrix.expandList);
		row.findViewById(R.id.btn_modify).performClick();
		for (int i = 0; i < 4; i++) {
			int s = i;
			Waits.until(() -> slot(s) != null && slot(s).connected);
			assertEquals(i + 1, slot(i).getConnectionId());
			waitForFrame(matrix.matrixView, matrix.matrixView.cells.get(i).bounds, i + 1);
		}
	}

	@Test
	public void wrongPasswordOrUnknownNumberEndsClosed() {
		LoginActivityTest.saved("AB", 123, "admin", "1234", 4);
		matrix = logIn("AB123", "admin", "wrong");
		// The shadow compares the user and password with the camera's line and answers FAILED, so
		// no frame is drawn and this pixel keeps its background.
		int background = matrix.matrixView.frame.getPixel(5, 5);
		tapChannel(0);
		assertFalse(slot(0).connected);
		assertEquals(background, matrix.matrixView.frame.getPixel(5, 5));

		// QQ 7 is saved but has no camera line, so camera() returns null and the connect fails the
		// same way.
		LoginActivityTest.saved("QQ", 7, "admin", "1234", 4);
		matrix = logIn("QQ7", "admin", "1234");
		tapChannel(0);
		assertFalse(slot(0).connected);
	}

	@Test
	public void gesturesToggleSelectDisconnectAndSwitchChannel() {
		LoginActivityTest.saved("AB", 123, "admin", "1234", 4);
		matrix = logIn("AB123", "admin", "1234");
		JVMatrixView view = matrix.matrixView;
		tapChannel(1);
		float w = view.getWidth(), h = view.getHeight();

		// A left fling moves slot 0 from channel 2 to channel 3, and a right fling moves it back.
		fling(w / 2, h / 2, -150, 0);
		Waits.until(() -> slot(0).getConnectionId() == 3 && slot(0).connected);
		fling(w / 2, h / 2, 150, 0);
		Waits.until(() -> slot(0).getConnectionId() == 2 && slot(0).connected);

		doubleTap(10, 10);
		assertFalse(view.fullScreen);
		// The extra gap keeps this single tap from being read as a third tap; a tap in the
		// bottom-right quarter selects cell 3.
		t += 1000;
		touch(MotionEvent.ACTION_DOWN, w * 3 / 4, h * 3 / 4);
		t += 50;
		touch(MotionEvent.ACTION_UP, w * 3 / 4, h * 3 / 4);
		assertEquals(3, view.selectedIndex);

		// A downward fling on the top-left cell selects cell 0 and disconnects it; a double tap on
		// that cell then returns to full screen.
		fling(w / 4, h / 4, 0, 120);
		assertEquals(0, view.selectedIndex);
		Waits.until(() -> !slot(0).connected);
		doubleTap(w / 4, h / 4);
		assertTrue(view.fullScreen);
	}

	@Test
	public void ptzArrowsZoomAndAutoSendCommandAndStop() {
		LoginActivityTest.saved("AB", 123, "admin", "1234", 4);
		matrix = logIn("AB123", "admin", "1234");
		tapChannel(0);
		matrix.findViewById(R.id.btn_menu_arrow).performClick();
		Intent menuIntent = shadowOf(matrix).getNextStartedActivity();
		JVMenuActivity menu = Robolectric.buildActivity(JVMenuActivity.class, menuIntent).setup().get();
		menu.findViewById(R.id.btn_yt).performClick();
		// The menu finishes with a result, and feeding that result back to the matrix screen opens
		// the PTZ popup.
		assertTrue(menu.isFinishing());
		shadowOf(matrix).receiveResult(menuIntent, shadowOf(menu).getResultCode(), null);
		assertTrue(matrix.popupWindow.isShowing());

		View popup = matrix.popupWindow.getContentView();
		// Clears the list so that only the popup's sends are counted, not anything sent while
		// connecting.
		ShadowJVSUDT.sent.clear();
		int[][] controls = {{R.id.upArrow, 1}, {R.id.zoomin, 11}, {R.id.scaleSmallImage, 9}};
		for (int[] control : controls) {
			press(popup.findViewById(control[0]), MotionEvent.ACTION_DOWN);
			press(popup.findViewById(control[0]), MotionEvent.ACTION_UP);
		}
		press(popup.findViewById(R.id.autoimage), MotionEvent.ACTION_DOWN);
		press(popup.findViewById(R.id.autoimage), MotionEvent.ACTION_DOWN);
		// Each arrow or zoom control sends its command twice and its command plus 20 once, for
		// example 1, 1 and 21 for upArrow. Three controls send nine commands, and autoimage's two
		// presses add 5 and 25, making eleven. Every send goes to local channel 1 with type 96.
		Waits.until(() -> ShadowJVSUDT.sent.size() == 11);
		List<Integer> commands = new ArrayList<Integer>();
		for (int[] sent : ShadowJVSUDT.sent) {
			assertEquals(1, sent[0]);
			assertEquals(96, sent[1]);
			commands.add(sent[2]);
		}
		for (int[] control : controls) {
			assertEquals(2, commands.stream().filter(c -> c == control[1]).count());
			assertTrue(commands.contains(control[1] + 20));
		}
		assertTrue(commands.containsAll(Arrays.asList(5, 25)));
	}

	/**
	 * Counts media-info lookups, one for each played sound. JUnit builds a new test instance for
	 * each test, so it starts at zero.
	 */
	int beeps;

	@Test
	public void snapshotWritesTheSavedCountAndBeepsOnce() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			beeps++;
			return new ShadowMediaPlayer.MediaInfo();
		});
		LoginActivityTest.saved("AB", 123, "admin", "1234", 4);
		matrix = logIn("AB123", "admin", "1234");
		matrix.preferences.edit().putInt("capture_select_index", 1).commit();
		tapChannel(0);
		File folder = new File(BaseApp.imageDirPath);
		// File.delete only succeeds on an empty directory, so this also proves no snapshot was
		// there yet. The capture made while the folder is missing saves nothing and plays no
		// sound.
		assertTrue(folder.delete());
		matrix.findViewById(R.id.btn_capture).performClick();
		Waits.until(() -> slot(0).pendingSaves == 0);
		assertTrue(folder.mkdirs());
		matrix.findViewById(R.id.btn_capture).performClick();
		// The second capture writes three files; each must be non-empty and listed by
		// loadImageNames, and the sound must play only once across both captures.
		Waits.until(() -> slot(0).pendingSaves == 0 && beeps > 0);
		File[] files = new File(BaseApp.imageDirPath).listFiles();
		assertEquals(3, files.length);
		List names = BaseApp.loadImageNames();
		assertEquals(3, names.size());
		for (File file : files) {
			assertTrue(names.contains(file.getPath()));
			assertTrue(file.length() > 0);
		}
		assertEquals(1, beeps);
	}

	@Test
	public void backAsksThenReleasesChannelsAndReturnsToLogin() {
		LoginActivityTest.saved("AB", 123, "admin", "1234", 4);
		matrix = logIn("AB123", "admin", "1234");
		tapChannel(0);
		// The key is consumed and only a confirmation is shown; the positive button shows
		// connectDialog while channels are released, then the screen finishes with slot 0
		// disconnected and the LAN search server stopped.
		assertTrue(matrix.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(matrix.isFinishing());
		Waits.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(matrix.connectDialog.isShowing());
		Waits.until(() -> matrix.isFinishing());
		assertFalse(slot(0).connected);
		assertFalse(ShadowJVSUDT.searchServer);
	}

	@Test
	public void nextAndPreviousChannelSkipHiddenOnes() {
		DeviceConfig device = new DeviceConfig();
		List<ChannelInfo> items = new ArrayList<ChannelInfo>();
		for (int channel : new int[] {5, 0, 2}) {
			ChannelInfo info = new ChannelInfo();
			info.setChannel(channel);
			items.add(info);
		}
		device.setItems(items);
		// The list order is 5, 0, 2, yet the next channel after 0 is 2, so the search goes by
		// channel number, not by list position. Past the highest or lowest channel, the result is
		// null.
		assertEquals(2, JVMatrixActivity.findNextChannel(device, 0).getChannel());
		assertEquals(5, JVMatrixActivity.findNextChannel(device, 2).getChannel());
		assertNull(JVMatrixActivity.findNextChannel(device, 5));
		assertEquals(2, JVMatrixActivity.findPrevChannel(device, 5).getChannel());
		assertEquals(0, JVMatrixActivity.findPrevChannel(device, 2).getChannel());
		assertNull(JVMatrixActivity.findPrevChannel(device, 0));
	}

	/**
	 * Uses the real uptime and the point (5,5), which lies inside each control.
	 */
	void press(View control, int action) {
		control.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, 5, 0));
	}
}
