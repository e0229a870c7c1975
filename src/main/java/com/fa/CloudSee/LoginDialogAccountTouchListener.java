/*
 * When the dialog's password field holds non-blank text, moves its cursor to the end of the
 * trimmed text; returns false so the touch is still handled normally.
 */
package com.fa.CloudSee;

import android.view.MotionEvent;
import android.view.View;

final class LoginDialogAccountTouchListener implements View.OnTouchListener {

	final LoginDialog dialog;

	LoginDialogAccountTouchListener(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (dialog.passwordField.getText().toString().trim() != null
				&& dialog.passwordField.getText().toString().trim().length() > 0)
			dialog.passwordField.setSelection(dialog.passwordField.getText().toString().trim()
					.length());
		return false;
	}

}
