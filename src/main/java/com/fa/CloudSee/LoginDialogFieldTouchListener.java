/*
 * When the dialog's alias field holds non-blank text, moves its cursor to the end of the trimmed
 * text; returns false so the touch keeps its default handling.
 */
package com.fa.CloudSee;

import android.view.MotionEvent;
import android.view.View;

final class LoginDialogFieldTouchListener implements View.OnTouchListener {

	final LoginDialog dialog;

	LoginDialogFieldTouchListener(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (dialog.aliasField.getText().toString().trim() != null
				&& dialog.aliasField.getText().toString().trim().length() > 0)
			dialog.aliasField.setSelection(dialog.aliasField.getText().toString().trim().length());
		return false;
	}

}
