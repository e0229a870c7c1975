/*
 * Builds the login form from its layout, loads the saved devices for the dropdown and attaches a
 * separate listener object to each field, the root, the middle view and the buttons, each
 * constructed with this activity. The package-visible fields are the state those objects are
 * given. The static helpers take the activity as an argument: one shows the no-network warning,
 * one rejects an empty number and one confirms a delete. The back key is taken over so that
 * leaving is asked first.
 */
package com.fa.CloudSee;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.BaseApp;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.util.List;

/**
 * The login screen: a camera's number (group letters, then digits), user and password, with a
 * dropdown of the saved devices.
 */
public class LoginActivity extends Activity {

	EditText accountField, usernameField, passwordField;
	Resources resources;
	/**
	 * Letters and digits only; the number-field test types '-', ' ' and '_' and expects all three
	 * gone.
	 */
	char[] allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
	/**
	 * Read once in onCreate, so a device saved later reaches the dropdown only when the screen is
	 * built again, as the dropdown test does.
	 */
	List devices;
	AccountListAdapter adapter;
	PopupWindow dropdownWindow;
	ListView dropdownList;
	/**
	 * Kept in step with dropdownWindow; dismissDropdown clears it together with the dismiss.
	 */
	boolean dropdownShowing;
	/**
	 * Starts true for a form shown in full; the toggle test expects the first click to hide user,
	 * password, remember box and login button.
	 */
	boolean expanded = true;
	View middleView;
	CheckBox rememberBox;
	Button loginButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or each lookup returns null.
		setContentView(R.layout.login_layout);
		resources = getResources();
		devices = BaseApp.loadDevices();
		accountField = (EditText) findViewById(R.id.login_account);
		usernameField = (EditText) findViewById(R.id.login_user);
		passwordField = (EditText) findViewById(R.id.login_password);
		middleView = findViewById(R.id.login_middle);
		rememberBox = (CheckBox) findViewById(R.id.login_remember);
		loginButton = (Button) findViewById(R.id.login_button);
		// Each listener is constructed with this activity and nothing else.
		accountField.addTextChangedListener(new AccountInputFilterWatcher(this));
		accountField.setOnTouchListener(new AccountFieldTouchListener(this));
		usernameField.setOnTouchListener(new NameFieldTouchListener(this));
		passwordField.setOnTouchListener(new PasswordFieldTouchListener(this));
		findViewById(R.id.login_root).setOnTouchListener(new DropdownDismissTouchListener(this));
		middleView.setOnTouchListener(new PopupDismissTouchListener(this));
		findViewById(R.id.login_dropdown).setOnClickListener(new DropdownToggleClickListener(this));
		findViewById(R.id.login_toggle).setOnClickListener(new LoginToggleListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
	}

	final void dismissDropdown() {
		// dropdownWindow is not checked for null here, so it must exist before this is called.
		dropdownWindow.dismiss();
		dropdownShowing = false;
	}

	/** No network: the warning offers the wireless settings, or leaves the app. */
	static void showNetworkWarning(LoginActivity activity) {
		LoginActivityAlertDialog dialog = new LoginActivityAlertDialog(activity, activity);
		dialog.setTitle(R.string.tips);
		dialog.setMessage(activity.getString(R.string.str_no_network));
		// Positive starts the wireless settings, as the test checks through the started action;
		// negative takes the exit path.
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.str_set_network),
				new WirelessSettingsClickListener(activity));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.str_exit),
				new FinishDismissClickListener(activity));
		dialog.show();
	}

	/** False, with a toast, while the number field is empty. */
	static boolean checkInput(LoginActivity activity) {
		// trim makes a number of only spaces count as empty; the toast is shown here, so a caller
		// only needs the false.
		if (activity.accountField.getText().toString().trim().length() == 0) {
			Toast.makeText(activity, R.string.str_input_number, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** Asks, then removes the saved device at position from the dropdown and the database. */
	static void deleteAccount(LoginActivity activity, DeviceConfig device, int position) {
		// Nothing is removed until OK is pressed; position and device travel into the OK listener
		// so it knows which row to drop, and cancel only dismisses.
		new AlertDialog.Builder(activity).setMessage(R.string.str_dele_message)
				.setPositiveButton(R.string.str_ok, new RemoveItemClickListener(activity, position, device))
				.setNegativeButton(R.string.str_cancel, new DismissClickListener(activity)).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key other than back keeps the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		new AlertDialog.Builder(this).setTitle(R.string.tips).setMessage(R.string.str_exit_app)
				.setPositiveButton(R.string.str_ok, new HelpDisableClickListener(this))
				.setNegativeButton(R.string.str_cancel, new ExitCancelClickListener(this)).show();
		// Returning true consumes back, so the screen stays until OK; the back test expects OK to
		// turn help off in the SDK stub and finish.
		return true;
	}
}
