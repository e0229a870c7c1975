/*
 * Builds the add-device form from its layout and attaches a listener object, each constructed with
 * this activity, to the number, user and password fields, the blank area, the root and the expand,
 * login and close buttons. The static helpers take the screen as an argument: one shows the
 * no-network warning and one rejects an empty number. The screen ends by finishing with a result
 * code that the matrix screen reads through onActivityResult.
 */
package com.fa.CloudSee;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The add-device screen, started for a result: 264 for a saved device, 265 for a new number
 * handed to the SDK.
 */
public class LoginDialog extends Activity {

	EditText aliasField, usernameField, passwordField;
	View usernameLabel, passwordLabel, dialogView;
	/**
	 * Starts false, so user and password begin hidden; the expand test's first click makes them
	 * and their labels visible.
	 */
	boolean expanded;
	/**
	 * The same letters-and-digits set as on the login screen.
	 */
	char[] allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
	Resources resources;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls below, or they return null.
		setContentView(R.layout.login_dialog);
		resources = getResources();
		aliasField = (EditText) findViewById(R.id.dialog_alias);
		usernameField = (EditText) findViewById(R.id.dialog_user);
		passwordField = (EditText) findViewById(R.id.dialog_password);
		usernameLabel = findViewById(R.id.dialog_user_label);
		passwordLabel = findViewById(R.id.dialog_password_label);
		dialogView = findViewById(R.id.dialog_view);
		aliasField.addTextChangedListener(new LoginDialogInputFilterWatcher(this));
		aliasField.setOnTouchListener(new LoginDialogFieldTouchListener(this));
		usernameField.setOnTouchListener(new LoginDialogNameTouchListener(this));
		passwordField.setOnTouchListener(new LoginDialogAccountTouchListener(this));
		dialogView.setOnTouchListener(new LoginDialogBlankTouchListener(this));
		findViewById(R.id.dialog_root).setOnTouchListener(new LoginDialogNoOpTouchListener(this));
		findViewById(R.id.dialog_expand).setOnClickListener(new LoginDialogExpandClickListener(this));
		findViewById(R.id.dialog_login).setOnClickListener(new LoginDialogLoginClickListener(this));
		findViewById(R.id.dialog_close).setOnClickListener(new LoginDialogCloseClickListener(this));
	}

	/** No network: the warning offers the wireless settings, or closes this screen. */
	static void showNetworkWarning(LoginDialog dialog) {
		LoginDialogAlertDialog alert = new LoginDialogAlertDialog(dialog, dialog);
		alert.setTitle(R.string.tips);
		alert.setMessage(dialog.getString(R.string.str_no_network));
		// Positive opens the wireless settings; negative, unlike the login screen's warning, only
		// closes this screen, which the test sees as isFinishing.
		alert.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getString(R.string.str_set_network),
				new LoginDialogWirelessClickListener(dialog));
		alert.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getString(R.string.str_close),
				new LoginDialogFinishClickListener(dialog));
		alert.show();
	}

	/** False, with a toast, while the number field is empty. */
	static boolean checkInput(LoginDialog dialog) {
		// A number of only spaces counts as empty because of trim.
		if (dialog.aliasField.getText().toString().trim().length() == 0) {
			Toast.makeText(dialog, R.string.str_input_number, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
