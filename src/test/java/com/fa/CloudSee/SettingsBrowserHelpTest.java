/*
 * Covers the settings, snapshot browser and help screens with the same per-test setup as the
 * matrix tests: phone() runs before each test and end() after it. Snapshots are written as real
 * 8x8 JPEG files in the image folder and recorded through the app's database helper, so a test can
 * make a file without a record, or a record without a file. prefs() opens the same preference file
 * the settings screen writes, so tests can seed values before an activity starts and read them
 * back afterwards.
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
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsBrowserHelpTest {

	@Before
	public void prepare() {
		MatrixScreenTest.phone();
	}

	@After
	public void stopCameras() {
		MatrixScreenTest.end();
	}

	static SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE. The file name must match the app's own, or seeded values would
		// go unseen.
		return RuntimeEnvironment.getApplication().getSharedPreferences("JVN_RPEF_FA", 0);
	}

	@Test
	public void settingsShowAndSaveTheCaptureCountAndLanguage() {
		// Capture index 2 is shown as "5", and language index 1 is the spinner's second entry.
		prefs().edit().putInt("capture_select_index", 2).putInt("language_select_index", 1).commit();
		JVSettingActivity settings = Robolectric.buildActivity(JVSettingActivity.class).setup().get();
		Spinner capture = (Spinner) settings.findViewById(R.id.sp_capture);
		Spinner language = (Spinner) settings.findViewById(R.id.sp_language);
		assertEquals("5", capture.getSelectedItem());
		assertEquals(1, language.getSelectedItemPosition());
		// A single idle pass, so that work posted while the activity was set up runs before the
		// spinners are changed.
		Waits.until(() -> true);

		capture.setSelection(1);
		language.setSelection(0);
		// Item selections are delivered through the looper, so the stored index is only there
		// after it has been idled.
		Waits.until(() -> prefs().getInt("capture_select_index", -1) == 1);
		assertEquals(0, prefs().getInt("language_select_index", -1));
		settings.findViewById(R.id.btn_capture_close).performClick();
		assertTrue(settings.isFinishing());
	}

	/**
	 * Writes an 8x8 JPEG at quality 90, records its path in the database, and returns that path.
	 */
	static String snapshot(String name) throws Exception {
		File file = new File(BaseApp.imageDirPath, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		BaseApp.getDbHelper().insertImage(file.getPath());
		return file.getPath();
	}

	@Test
	public void browserListsNewestFirstDeletesOneAndEmptiesAll() throws Exception {
		String first = snapshot("1.jpg");
		String gone = snapshot("2.jpg");
		String newest = snapshot("3.jpg");
		// The record for 2.jpg stays but its file is gone, so the browser lists only [3.jpg,
		// 1.jpg], newest first, labelled "1/2".
		new File(gone).delete();
		JVBrowerActivity browser = Robolectric.buildActivity(JVBrowerActivity.class).setup().get();
		Waits.until(() -> true);
		assertEquals(Arrays.asList(newest, first), browser.images);
		assertEquals("1/2", browser.label.getText().toString());

		// Deletes the image currently shown, the newest, after the confirmation dialog; its file
		// and its record both go.
		browser.deleteImage.performClick();
		assertEquals(browser.getString(R.string.str_dele_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		Waits.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(first), browser.images);
		assertFalse(new File(newest).exists());
		assertFalse(BaseApp.loadImageNames().contains(newest));

		// Emptying removes every remaining file and record and hides the gallery.
		browser.findViewById(R.id.btn_capture_empty).performClick();
		Waits.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, browser.images.size());
		assertEquals(0, new File(BaseApp.imageDirPath).listFiles().length);
		assertFalse(BaseApp.loadImageNames().contains(first));
		assertEquals(View.GONE, browser.gallery.getVisibility());
	}

	@Test
	public void browserWithNoSnapshotsShowsNothingToBrowse() {
		JVBrowerActivity browser = Robolectric.buildActivity(JVBrowerActivity.class).setup().get();
		assertEquals(View.GONE, browser.gallery.getVisibility());
		assertEquals(View.GONE, browser.label.getVisibility());
		assertEquals(View.GONE, browser.deleteImage.getVisibility());
		// With no images, this button opens no dialog at all.
		browser.findViewById(R.id.btn_capture_empty).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void snapshotFolderKeepsOnlyRecordedFilesAndNeedsACard() throws Exception {
		String kept = snapshot("kept.jpg");
		// stray.jpg is on the card but not in the database, so the filter keeps only kept.jpg, and
		// the folder is left with one file. With the card removed, the filter returns null.
		new FileOutputStream(new File(BaseApp.imageDirPath, "stray.jpg")).close();
		List names = BaseApp.loadImageNames();
		assertEquals(Arrays.asList(kept), BaseApp.filterExistingFiles(names, BaseApp.imageDirPath));
		assertEquals(1, new File(BaseApp.imageDirPath).listFiles().length);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertNull(BaseApp.filterExistingFiles(names, BaseApp.imageDirPath));
	}

	@Test
	public void helpTourPagesByFlingAndLeavesAfterTheLast() {
		LoginActivityTest.saved("AB", 123, "admin", "1234", 4);
		JVMatrixActivity matrix = MatrixScreenTest.logIn("AB123", "admin", "1234");
		matrix.findViewById(R.id.btn_help).performClick();
		Intent intent = shadowOf(matrix).getNextStartedActivity();
		NewFeature help = Robolectric.buildActivity(NewFeature.class, intent).setup().get();
		assertEquals(3, help.flipper.getChildCount());
		assertEquals(0, help.flipper.getDisplayedChild());
		// There are three pages: left flings go forward and right flings go back. From page 1, the
		// second left fling starts on the last page and stays there, and the dialog it raises ends
		// the tour when confirmed.
		fling(help.flipper, -200);
		fling(help.flipper, -200);
		assertEquals(2, help.flipper.getDisplayedChild());
		fling(help.flipper, 200);
		assertEquals(1, help.flipper.getDisplayedChild());
		fling(help.flipper, -200);
		fling(help.flipper, -200);
		assertEquals(2, help.flipper.getDisplayedChild());
		assertFalse(help.isFinishing());
		Waits.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(help.isFinishing());
	}

	/**
	 * Down at (150,100), then a move halfway and an up at 150+dx, 10 ms apart, all sharing one
	 * down time.
	 */
	static void fling(View view, float dx) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150 + dx / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 150 + dx, 100, 0));
	}
}
