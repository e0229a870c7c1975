/*
 * Drives the four-view screen under Robolectric: each test saves two cameras, logs in to the
 * matrix screen, presses its alternate button and builds the four-view screen from the intent that
 * it starts. Camera traffic goes to the ShadowJVSUDT stub, whose sent list records each command
 * sent. The helpers wait for channel slots to connect and frames to reach cells, read a page dot
 * by one pixel and fake touches. prepare and stopCameras wrap every test in MatrixScreenTest's
 * phone setup and shutdown.
 */
package com.fa.CloudSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.BaseApp;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import camerastub.ShadowJVSUDT;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FourViewTest {

	JVMatrixFourFlingActivity four;

	@Before
	public void prepare() {
		MatrixScreenTest.phone();
	}

	@After
	public void stopCameras() {
		MatrixScreenTest.end();
	}

	/** From the matrix screen, the alternate button opens the four-view screen, with its pages' surfaces. */
	void open(int abChannels, int cdChannels) {
		// AB123 is the device logged in; CD45 is saved too, so a second page can show it, as the
		// first test checks through ystNo 45.
		LoginActivityTest.saved("AB", 123, "admin", "1234", abChannels);
		LoginActivityTest.saved("CD", 45, "guest", "0000", cdChannels);
		JVMatrixActivity matrix = MatrixScreenTest.logIn("AB123", "admin", "1234");
		matrix.findViewById(R.id.btn_Alternate).performClick();
		// peek leaves the intent queued, so getNextStartedActivity below still returns it.
		Waits.until(() -> shadowOf(matrix).peekNextStartedActivity() != null);
		Intent intent = shadowOf(matrix).getNextStartedActivity();
		assertEquals(JVMatrixFourFlingActivity.class.getName(), intent.getComponent().getClassName());
		four = Robolectric.buildActivity(JVMatrixFourFlingActivity.class, intent).setup().get();
		for (JVMatrixView page : four.matrixViews) {
			// Only pages already laid out get a surface; a page with zero width is skipped.
			if (page.getWidth() > 0) {
				MatrixScreenTest.surface(page);
			}
		}
	}

	static CaptureChannel slot(int i) {
		// The same static map JVSUDT's callbacks read with localChannel - 1, so slot i belongs to
		// one-based local channel i + 1.
		return JVMatrixFourFlingActivity.channelMap.get(i);
	}

	/** Waits until the page's first cells show the frames of the given channels of one camera. */
	void showing(int page, int... channels) {
		JVMatrixView view = four.matrixViews.get(page);
		for (int i = 0; i < channels.length; i++) {
			int cell = i;
			// connected is set when the SDK's ConnectChange callback reports type CONNECTED for
			// that slot.
			Waits.until(() -> slot(cell) != null && slot(cell).connected);
			assertEquals(channels[i], slot(cell).getConnectionId());
			MatrixScreenTest.waitForFrame(view, view.cells.get(cell).bounds, channels[i]);
		}
	}

	boolean focused(int page) {
		BitmapDrawable dot = (BitmapDrawable) four.m_PageIndicateImage[page].getBackground();
		// A dot counts as focused when its pixel at (6, 6) is opaque white.
		return dot.getBitmap().getPixel(6, 6) == 0xffffffff;
	}

	void touch(View view, int action, float x, float y) {
		// Down time 0 and meta state 0; x and y are in the view's own coordinates.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	@Test
	public void pagesConnectPtzCaptureNavigateAndLeave() {
		open(4, 4);
		// Four AB channels and four CD channels give two pages with one indicator dot each.
		assertEquals(2, four.matrixViews.size());
		assertEquals(2, four.m_PageIndicateImage.length);
		assertTrue(focused(0));
		showing(0, 1, 2, 3, 4);

		four.guidePager.setCurrentItem(1);
		assertTrue(focused(1) && !focused(0));
		showing(1, 1, 2, 3, 4);
		assertEquals(45, slot(0).device.getYstNo());

		JVMatrixView page = four.matrixViews.get(1);
		// Three quarters of the width and height falls in the bottom-right cell of a 2x2 grid,
		// which is index 3.
		touch(page, MotionEvent.ACTION_DOWN, page.getWidth() * 3 / 4, page.getHeight() * 3 / 4);
		touch(page, MotionEvent.ACTION_UP, page.getWidth() * 3 / 4, page.getHeight() * 3 / 4);
		assertEquals(3, page.selectedIndex);
		four.findViewById(R.id.btn_wheel_yt).performClick();
		assertTrue(four.popupWindow.isShowing());
		View left = four.popupWindow.getContentView().findViewById(R.id.leftArrow);
		// Cleared so only what the arrow tap sends is counted.
		ShadowJVSUDT.sent.clear();
		touch(left, MotionEvent.ACTION_DOWN, 5, 5);
		touch(left, MotionEvent.ACTION_UP, 5, 5);
		// One tap gives three records; each first value 4 is selected cell 3 in one-based
		// numbering, and each third value is 3 or 23.
		Waits.until(() -> ShadowJVSUDT.sent.size() == 3);
		for (int[] sent : ShadowJVSUDT.sent) {
			assertEquals(4, sent[0]);
			assertTrue(sent[2] == 3 || sent[2] == 23);
		}
		four.findViewById(R.id.btn_wheel_yt).performClick();

		four.findViewById(R.id.btn_wheel_capture).performClick();
		// Capture is done when the slot has no saves pending and the database lists one image;
		// exactly one file must then be in the image folder.
		Waits.until(() -> slot(3).pendingSaves == 0 && BaseApp.loadImageNames().size() == 1);
		assertEquals(1, new File(BaseApp.imageDirPath).listFiles().length);

		four.findViewById(R.id.btn_wheel_pic).performClick();
		assertEquals(JVBrowerActivity.class.getName(), shadowOf(four).getNextStartedActivity().getComponent().getClassName());
		four.findViewById(R.id.btn_wheel_setting).performClick();
		assertEquals(JVSettingActivity.class.getName(), shadowOf(four).getNextStartedActivity().getComponent().getClassName());

		ShadowJVSUDT.sent.clear();
		// Cleared so the count below covers only what leaving sends.
		assertTrue(four.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(four.exitDialog.isShowing());
		// No dialog button is pressed; the test expects the screen to finish once the exit dialog
		// shows.
		Waits.until(() -> four.isFinishing());
		for (int i = 0; i < 4; i++) {
			assertTrue(!slot(i).connected);
		}
		// Exactly four records with 117 as second value, one for each disconnected slot.
		assertEquals(4, ShadowJVSUDT.sent.stream().filter(sent -> sent[1] == 117).count());
	}

	@Test
	public void aPartLastPageConnectsOnlyItsOwnChannels() {
		// AB has four channels and CD two, so the second page is only half filled.
		open(4, 2);
		assertEquals(2, four.matrixViews.size());
		showing(0, 1, 2, 3, 4);
		four.guidePager.setCurrentItem(1);
		showing(1, 1, 2);
		// Slot 2 may never have been created, so null passes as well as a closed slot.
		assertTrue(slot(2) == null || !slot(2).connected);
	}
}
