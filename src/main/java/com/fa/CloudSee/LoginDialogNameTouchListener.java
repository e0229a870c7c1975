/*
 * When the dialog's username field holds non-blank text, moves its cursor to the end of the
 * trimmed text; returns false so the touch is still handled normally.
 */
package com.fa.CloudSee;

import android.view.MotionEvent;
import android.view.View;

final class LoginDialogNameTouchListener implements View.OnTouchListener {

	final LoginDialog dialog;

	LoginDialogNameTouchListener(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (dialog.usernameField.getText().toString().trim() != null
				&& dialog.usernameField.getText().toString().trim().length() > 0)
			dialog.usernameField.setSelection(dialog.usernameField.getText().toString().trim()
					.length());
		return false;
	}

}
