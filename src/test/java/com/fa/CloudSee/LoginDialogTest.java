/*
 * Tests the add-device screen as the matrix screen opens it: open saves AB123, logs in, presses
 * Add and builds LoginDialog from the requesting intent. enter fills and submits the form, and
 * handBack delivers the screen's result code to the matrix screen as Android would on finish.
 * stopCameras ends the camera work after every test.
 */
package com.fa.CloudSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.BaseApp;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import camerastub.ShadowJVSUDT;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

	JVMatrixActivity matrix;
	Intent request;
	LoginDialog add;

	@Before
	public void open() {
		LoginActivityTest.network(ConnectivityManager.TYPE_WIFI);
		LoginActivityTest.saved("AB", 123, "admin", "1234", 4);
		matrix = MatrixScreenTest.logIn("AB123", "admin", "1234");
		matrix.addButton.performClick();
		request = shadowOf(matrix).getNextStartedActivity();
		add = Robolectric.buildActivity(LoginDialog.class, request).setup().get();
	}

	@After
	public void stopCameras() {
		MatrixScreenTest.end();
	}

	void enter(String number, String user, String password) {
		add.aliasField.setText(number);
		add.usernameField.setText(user);
		add.passwordField.setText(password);
		add.findViewById(R.id.dialog_login).performClick();
	}

	void handBack() {
		assertTrue(add.isFinishing());
		// The original request intent lets the matrix screen match the result to its request; only
		// the code is passed, with no data.
		shadowOf(matrix).receiveResult(request, shadowOf(add).getResultCode(), null);
	}

	@Test
	public void savedNumberReturns264AndTheListReloads() {
		// Saved beforehand with nine channels, so submitting CD45 is a known device.
		LoginActivityTest.saved("CD", 45, "guest", "0000", 9);
		enter("CD45", "guest", "0000");
		assertEquals(264, shadowOf(add).getResultCode());
		handBack();
		// After the result the matrix list reloads and holds both devices.
		assertEquals(2, matrix.expandList.getExpandableListAdapter().getGroupCount());
	}

	@Test
	public void newNumberReturns265AndIsFoundOnTheLan() {
		enter("CD45", "guest", "0000");
		assertEquals(265, shadowOf(add).getResultCode());
		// The new number's first character reached the SDK's help number list.
		assertEquals('C', (char) ShadowJVSUDT.helpNumbers[0]);
		handBack();
		// A loading dialog shows while the LAN search runs; the test then expects CD45 listed with
		// nine channels, made page 1 and its group expanded.
		assertTrue(matrix.loadingDialog.isShowing());
		Waits.until(() -> matrix.groups.size() == 2);
		assertEquals(9, ((DeviceConfig) matrix.groups.get(1)).getItems().size());
		assertEquals(1, BaseApp.getPageIndex());
		assertTrue(matrix.expandList.isGroupExpanded(1));
	}

	@Test
	public void badOrEmptyNumberShowsTipAndStays() {
		// AB1C has a letter after a digit and gets the bad-number tip; empty gets the input tip;
		// neither closes the screen.
		enter("AB1C", "", "");
		assertEquals(add.getString(R.string.increct_yst_tips), ShadowToast.getTextOfLatestToast());
		enter("", "", "");
		assertEquals(add.getString(R.string.str_input_number), ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
	}

	@Test
	public void noNetworkWarnsAndCanClose() {
		LoginActivityTest.network(-1);
		enter("CD45", "guest", "0000");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof LoginDialogAlertDialog);
		// Positive starts the wireless settings; after a second submit, negative closes the
		// screen.
		Waits.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(add).getNextStartedActivity().getAction());
		enter("CD45", "guest", "0000");
		Waits.press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(add.isFinishing());
	}

	@Test
	public void expandShowsAndHidesUserAndPassword() {
		View[] fields = {add.usernameField, add.usernameLabel, add.passwordField, add.passwordLabel};
		View expand = add.findViewById(R.id.dialog_expand);
		expand.performClick();
		for (View v : fields) {
			assertEquals(View.VISIBLE, v.getVisibility());
		}
		expand.performClick();
		for (View v : fields) {
			assertEquals(View.GONE, v.getVisibility());
		}
		// The close button finishes the screen.
		add.findViewById(R.id.dialog_close).performClick();
		assertTrue(add.isFinishing());
	}
}
