/*
 * Exercises the login screen under Robolectric with a faked connectivity state; each test starts
 * on Wi-Fi with a freshly built LoginActivity. network swaps the active network, saved writes a
 * device straight through BaseApp, and logIn fills the three fields, clicks login and returns the
 * intent of the screen started, or null when nothing started. Other tests in the package reuse
 * network and saved as shared setup.
 */
package com.fa.CloudSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.BaseApp;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import camerastub.ShadowJVSUDT;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	LoginActivity login;

	@Before
	public void open() {
		network(ConnectivityManager.TYPE_WIFI);
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	static void network(int type) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A negative type means no network: the active network info is set to null.
		shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	static DeviceConfig saved(String group, int number, String user, String password, int channels) {
		// System.nanoTime() differs on each call, so repeated saves in one test don't share a
		// constructor value.
		DeviceConfig device = new DeviceConfig(System.nanoTime());
		device.setGroupName(group);
		device.setYstNo(number);
		device.setUsername(user);
		device.setPassword(password);
		device.setChannelCount(channels);
		BaseApp.insertDevice(device);
		return device;
	}

	Intent logIn(String number, String user, String password) {
		login.accountField.setText(number);
		login.usernameField.setText(user);
		login.passwordField.setText(password);
		login.loginButton.performClick();
		// getNextStartedActivity returns null when the click started nothing, which the failure
		// tests assert.
		return shadowOf(login).getNextStartedActivity();
	}

	@Test
	public void logInOpensMatrixScreenAsNewOrSavedDevice() {
		Intent intent = logIn("AB123", "admin", "1234");
		assertEquals(JVMatrixActivity.class.getName(), intent.getComponent().getClassName());
		// intentType "0" marks a number with no saved device.
		assertEquals("0", intent.getStringExtra("intentType"));
		assertEquals("AB", BaseApp.getCurrentDevice().getGroupName());
		assertEquals(123, BaseApp.getCurrentDevice().getYstNo());

		// Once AB123 is saved, the same number typed in lower case counts as saved: intentType
		// becomes "1" and the stored user and password are replaced by the ones just typed.
		saved("AB", 123, "admin", "old", 4);
		intent = logIn("ab123", "root", "new");
		assertEquals("1", intent.getStringExtra("intentType"));
		DeviceConfig stored = BaseApp.queryDevice(BaseApp.getCurrentDevice());
		assertEquals("root", stored.getUsername());
		assertEquals("new", stored.getPassword());
	}

	@Test
	public void badOrEmptyNumberShowsTipAndStays() {
		// No letters, five letters, a letter after a digit, and no digits: each gets the
		// bad-number tip and starts nothing.
		for (String bad : new String[] {"12345", "ABCDE1", "AB1C", "AB"}) {
			assertNull(bad, logIn(bad, "admin", "1234"));
			assertEquals(bad, login.getString(R.string.increct_yst_tips), ShadowToast.getTextOfLatestToast());
		}
		// An empty number gets the input tip instead of the bad-number tip.
		assertNull(logIn("", "admin", "1234"));
		assertEquals(login.getString(R.string.str_input_number), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noNetworkWarnsAndOffersWirelessSettings() {
		network(-1);
		assertNull(logIn("AB123", "admin", "1234"));
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		// The warning is the custom dialog type, so it can be told apart from other dialogs.
		assertTrue(warning instanceof LoginActivityAlertDialog);
		Waits.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(login).getNextStartedActivity().getAction());
	}

	@Test
	public void mobileNetworkWarnsAndGoesOn() {
		network(ConnectivityManager.TYPE_MOBILE);
		Intent intent = logIn("AB123", "admin", "1234");
		// On mobile data a toast warns, but the matrix screen still opens.
		assertEquals(login.getString(R.string.str_test_3G), ShadowToast.getTextOfLatestToast());
		assertEquals(JVMatrixActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void savedAccountsFillTheFormAndCanBeDeleted() {
		saved("AB", 123, "admin", "1234", 4);
		saved("CD", 45, "guest", "0000", 4);
		// Built again because the saved devices are read only in onCreate.
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_dropdown).performClick();
		ListView list = login.dropdownList;
		assertTrue(login.dropdownWindow.isShowing());
		// Gives the popup's list a size before its rows are read.
		list.measure(0, 0);
		list.layout(0, 0, 300, 400);
		assertEquals(2, list.getCount());
		View second = list.getAdapter().getView(1, null, list);
		// Clicking the number part of row 1 fills all three fields from CD45 and closes the
		// dropdown.
		second.findViewById(R.id.yst_id).performClick();
		assertEquals("CD45", login.accountField.getText().toString());
		assertEquals("guest", login.usernameField.getText().toString());
		assertEquals("0000", login.passwordField.getText().toString());
		assertFalse(login.dropdownWindow.isShowing());

		list.getAdapter().getView(0, null, list).findViewById(R.id.yst_del).performClick();
		// The delete asks first; OK drops the row from the adapter and the device from the
		// database.
		Waits.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, list.getAdapter().getCount());
		List left = BaseApp.loadDevices();
		assertEquals(1, left.size());
		assertEquals("CD", ((DeviceConfig) left.get(0)).getGroupName());
	}

	@Test
	public void toggleShowsAndHidesTheForm() {
		View[] form = {login.usernameField, login.passwordField, login.rememberBox, login.loginButton};
		View toggle = login.findViewById(R.id.login_toggle);
		toggle.performClick();
		for (View v : form) {
			assertEquals(View.GONE, v.getVisibility());
		}
		toggle.performClick();
		for (View v : form) {
			assertEquals(View.VISIBLE, v.getVisibility());
		}
	}

	@Test
	public void numberFieldKeepsAllowedCharactersUpTo14() {
		// '-', ' ' and '_' are dropped and the rest is cut at 14 characters, leaving AB plus
		// 123456789012.
		for (char c : "AB-12 3_4567890123456".toCharArray()) {
			login.accountField.append(String.valueOf(c));
		}
		assertEquals("AB123456789012", login.accountField.getText().toString());
	}

	@Test
	public void backAsksAndOkLeaves() {
		// Set on first so the test can see OK turn it off.
		ShadowJVSUDT.helpEnabled = true;
		assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Back alone only asks; the screen is still open.
		assertFalse(login.isFinishing());
		Waits.press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(ShadowJVSUDT.helpEnabled);
		assertTrue(login.isFinishing());
	}
}
