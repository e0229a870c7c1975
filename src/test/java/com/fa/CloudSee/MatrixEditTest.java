/*
 * Tests edit mode on the matrix screen's expandable device list, its Add button and its menu,
 * under Robolectric on Wi-Fi. Rows come straight from the list adapter's getGroupView and
 * getChildView, so each helper call builds a fresh row over the screen's current data. add runs
 * the add-device screen end to end and waits for the LAN search to list the new device, hideAll
 * empties a device's channels, and menu opens the menu screen, presses a button and hands its
 * result back. Each test then checks groups, the saved devices and which groups are expanded.
 */
package com.fa.CloudSee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.BaseApp;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class MatrixEditTest {

	JVMatrixActivity matrix;

	@Before
	public void open() {
		LoginActivityTest.network(ConnectivityManager.TYPE_WIFI);
	}

	@After
	public void stopCameras() {
		MatrixScreenTest.end();
	}

	DeviceConfig group(int i) {
		return (DeviceConfig) matrix.groups.get(i);
	}

	View child(int group, int child) {
		int count = matrix.expandAdapter.getChildrenCount(group);
		// The last child is flagged as last so the adapter builds the same row the list would.
		return matrix.expandAdapter.getChildView(group, child, child == count - 1, null, matrix.expandList);
	}

	View groupRow(int group) {
		// Built as an expanded group row.
		return matrix.expandAdapter.getGroupView(group, true, null, matrix.expandList);
	}

	@Test
	public void editModeHidesRestoresAndAddsChannelsAndDeletesDevices() {
		LoginActivityTest.saved("AB", 123, "admin", "1234", 4);
		LoginActivityTest.saved("CD", 45, "guest", "0000", 9);
		matrix = MatrixScreenTest.logIn("AB123", "admin", "1234");
		matrix.editButton.performClick();
		// Edit mode is stored in preferences as isEdit, and the button switches to the done label.
		assertTrue(matrix.preferences.getBoolean("isEdit", false));
		assertEquals(matrix.getString(R.string.str_edit_done), matrix.editButton.getText().toString());
		assertEquals(View.VISIBLE, child(0, 0).findViewById(R.id.btnChildDel).getVisibility());

		child(0, 1).findViewById(R.id.btnChildDel).performClick();
		assertEquals(3, group(0).getItems().size());
		// Hiding child 1 leaves three channels, and the stored delete list becomes "-1,1,".
		assertEquals("-1,1,", BaseApp.queryDevice(group(0)).getDeleteList());

		// The add button on the last child restores the hidden channel (3 to 4); on the new last
		// child it adds four more (4 to 8).
		child(0, 2).findViewById(R.id.btnAddOrDel).performClick();
		assertEquals(4, group(0).getItems().size());
		child(0, 3).findViewById(R.id.btnAddOrDel).performClick();
		assertEquals(8, group(0).getItems().size());

		TextView delete = (TextView) groupRow(1).findViewById(R.id.btn_modify);
		// In edit mode the group row's modify button reads as delete; confirming removes CD45 from
		// the list and the database, leaving AB.
		assertEquals(matrix.getString(R.string.str_dele), delete.getText().toString());
		delete.performClick();
		Waits.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, matrix.groups.size());
		assertEquals(1, BaseApp.loadDevices().size());
		assertEquals("AB", ((DeviceConfig) BaseApp.loadDevices().get(0)).getGroupName());

		matrix.editButton.performClick();
		assertFalse(matrix.preferences.getBoolean("isEdit", false));
		// Leaving edit mode clears isEdit and hides the per-channel delete buttons.
		assertEquals(View.GONE, child(0, 0).findViewById(R.id.btnChildDel).getVisibility());
	}

	@Test
	public void deletingTheLastChannelAsksAndDeletesTheDevice() {
		LoginActivityTest.saved("AB", 123, "admin", "1234", 1);
		// The controller is kept so the screen can be recreated later.
		ActivityController<JVMatrixActivity> screen = MatrixScreenTest.logInScreen("AB123", "admin", "1234");
		matrix = screen.get();
		matrix.editButton.performClick();
		// Hiding the only channel asks first; the device stays, and cancel keeps it in the
		// database.
		child(0, 0).findViewById(R.id.btnChildDel).performClick();
		assertEquals(1, matrix.groups.size());
		Waits.press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, BaseApp.loadDevices().size());
		child(0, 0).findViewById(R.id.btnChildDel).performClick();
		Waits.press(DialogInterface.BUTTON_POSITIVE);
		// OK removes the group and the saved device.
		assertEquals(0, matrix.groups.size());
		assertEquals(0, BaseApp.loadDevices().size());

		// Android makes the screen again from the login's intent, which named a saved device.
		matrix = screen.recreate().get();
		// The recreated screen finds the device gone and shows no groups and no adapter.
		Waits.until(() -> matrix.groups != null && matrix.groups.isEmpty());
		assertEquals(null, matrix.expandList.getExpandableListAdapter());
	}

	@Test
	public void addButtonShowsOnlyBelowTheChannelLimit() {
		LoginActivityTest.saved("AB", 123, "admin", "1234", 60);
		// CD is rewritten with status 1 and a real channel count of 9 by a delete and a fresh
		// insert.
		DeviceConfig found = LoginActivityTest.saved("CD", 45, "guest", "0000", 9);
		found.setStatus(1);
		BaseApp.deleteDevice(found);
		found.setRealChannelCount(9);
		BaseApp.insertDevice(found);
		matrix = MatrixScreenTest.logIn("AB123", "admin", "1234");
		matrix.editButton.performClick();
		// Only the last child shows the add button; one add takes AB from 60 to 64, after which
		// even the last child hides it, as does CD's last child with all nine real channels shown.
		assertEquals(View.GONE, child(0, 58).findViewById(R.id.btnAddOrDel).getVisibility());
		child(0, 59).findViewById(R.id.btnAddOrDel).performClick();
		assertEquals(64, group(0).getItems().size());
		assertEquals(View.GONE, child(0, 63).findViewById(R.id.btnAddOrDel).getVisibility());
		assertEquals(View.GONE, child(1, 8).findViewById(R.id.btnAddOrDel).getVisibility());
	}

	/** Adds a device on the add-device screen that the Add button opens, and waits for the LAN search to list it. */
	void add(String number, String user, String password) {
		// Read before the click so the wait below can see one more group.
		int count = matrix.groups.size();
		matrix.addButton.performClick();
		Intent request = shadowOf(matrix).getNextStartedActivity();
		LoginDialog add = Robolectric.buildActivity(LoginDialog.class, request).setup().get();
		add.aliasField.setText(number);
		add.usernameField.setText(user);
		add.passwordField.setText(password);
		add.findViewById(R.id.dialog_login).performClick();
		// The add screen's result code goes back to the matrix screen, which starts the LAN search
		// for a new number.
		shadowOf(matrix).receiveResult(request, shadowOf(add).getResultCode(), null);
		Waits.until(() -> matrix.groups.size() == count + 1);
	}

	/** Hides a device's channels one by one in edit mode, and answers OK when the last one asks. */
	void hideAll(int group) {
		// All but the last channel hide without a prompt; the last asks, and OK deletes the
		// device.
		while (group(group).getItems().size() > 1) {
			child(group, 0).findViewById(R.id.btnChildDel).performClick();
		}
		child(group, 0).findViewById(R.id.btnChildDel).performClick();
		Waits.press(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void hidingAChannelAfterTheOpenDeviceIsDeletedKeepsToItsDevice() {
		LoginActivityTest.saved("XY", 77, "admin", "1234", 4);
		matrix = MatrixScreenTest.logIn("XY77", "admin", "1234");
		add("cd45", "guest", "0000");
		matrix.editButton.performClick();
		hideAll(1);
		// With the added CD45 deleted, hiding child 2 still acts on XY77, leaving three channels.
		child(0, 2).findViewById(R.id.btnChildDel).performClick();
		assertEquals(3, group(0).getItems().size());
	}

	@Test
	public void hidingAChannelAfterAnEarlierDeviceIsDeletedLeavesItsDeviceOpen() {
		LoginActivityTest.saved("XY", 77, "admin", "1234", 4);
		matrix = MatrixScreenTest.logIn("XY77", "admin", "1234");
		add("cd45", "guest", "0000");
		add("ab123", "admin", "1234");
		matrix.editButton.performClick();
		hideAll(2);
		// XY77, CD45 and AB123 are listed; after AB at index 2 is deleted, hiding CD's child 6
		// takes it from nine channels to eight, and CD stays expanded while XY stays collapsed.
		child(1, 6).findViewById(R.id.btnChildDel).performClick();
		assertEquals(8, group(1).getItems().size());
		assertTrue(matrix.expandList.isGroupExpanded(1));
		assertFalse(matrix.expandList.isGroupExpanded(0));
	}

	@Test
	public void comingBackAfterTheOpenDeviceIsDeletedListsTheRest() {
		LoginActivityTest.saved("XY", 77, "admin", "1234", 4);
		ActivityController<JVMatrixActivity> screen = MatrixScreenTest.logInScreen("XY77", "admin", "1234");
		matrix = screen.get();
		add("cd45", "guest", "0000");
		matrix.editButton.performClick();
		// Deletes group 1, the device just added.
		groupRow(1).findViewById(R.id.btn_modify).performClick();
		Waits.press(DialogInterface.BUTTON_POSITIVE);
		matrix.editButton.performClick();
		matrix.findViewById(R.id.btn_help).performClick();
		assertEquals(NewFeature.class.getName(), shadowOf(matrix).getNextStartedActivity().getComponent().getClassName());
		// The tour covers the screen, so its video surface goes, and with it the draw thread that
		// moves the paused clock.
		screen.pause().stop();
		// Camera work is ended while the screen is stopped, before it comes back.
		MatrixScreenTest.end();
		screen.restart().start().resume();
		// Back in front, the list holds only XY77, expanded.
		assertEquals(1, matrix.expandList.getExpandableListAdapter().getGroupCount());
		assertEquals("XY", group(0).getGroupName());
		assertTrue(matrix.expandList.isGroupExpanded(0));
	}

	/** Opens the menu as the menu arrow does, presses one of its buttons and hands its result back. */
	void menu(int button) {
		matrix.menuArrow.performClick();
		// The arrow hides while the menu screen is open and shows again once its result is back.
		assertEquals(View.GONE, matrix.menuArrow.getVisibility());
		Intent intent = shadowOf(matrix).getNextStartedActivity();
		JVMenuActivity menu = Robolectric.buildActivity(JVMenuActivity.class, intent).setup().get();
		menu.findViewById(button).performClick();
		assertTrue(menu.isFinishing());
		shadowOf(matrix).receiveResult(intent, shadowOf(menu).getResultCode(), null);
		assertEquals(View.VISIBLE, matrix.menuArrow.getVisibility());
	}

	@Test
	public void menuButtonsDoWhatTheMatrixScreenGivesThem() {
		LoginActivityTest.saved("AB", 123, "admin", "1234", 4);
		matrix = MatrixScreenTest.logIn("AB123", "admin", "1234");
		// Flat position 1, the row under the first group, connects slot 0.
		matrix.expandList.performItemClick(null, 1, 0);
		Waits.until(() -> MatrixScreenTest.slot(0) != null && MatrixScreenTest.slot(0).connected);
		// The unlink-all button disconnects the open channel.
		menu(R.id.btnAllUnlink);
		Waits.until(() -> !MatrixScreenTest.slot(0).connected);

		menu(R.id.btnVersion);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(matrix.getString(R.string.txtVersion),
				((TextView) about.findViewById(R.id.about_tv_ver)).getText().toString());

		menu(R.id.btnSetting);
		assertEquals(JVSettingActivity.class.getName(), shadowOf(matrix).getNextStartedActivity().getComponent().getClassName());
		menu(R.id.btnBrower);
		assertEquals(JVBrowerActivity.class.getName(), shadowOf(matrix).getNextStartedActivity().getComponent().getClassName());
		// btn_yt toggles the popup: the first press shows it and the second hides it.
		menu(R.id.btn_yt);
		assertTrue(matrix.popupWindow.isShowing());
		menu(R.id.btn_yt);
		assertFalse(matrix.popupWindow.isShowing());
		menu(R.id.btnBack);
		// The back button starts no other screen.
		assertTrue(shadowOf(matrix).getNextStartedActivity() == null);
	}
}
