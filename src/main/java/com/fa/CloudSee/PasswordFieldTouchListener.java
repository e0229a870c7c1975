/*
 * On a touch of the password field, closes a showing account dropdown and, when the password is
 * not blank, puts the cursor at the end of the trimmed text; returns false so the field's default
 * handling still runs.
 */
package com.fa.CloudSee;

import android.view.MotionEvent;
import android.view.View;

final class PasswordFieldTouchListener implements View.OnTouchListener {

	final LoginActivity activity;

	PasswordFieldTouchListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (activity.dropdownWindow != null && activity.dropdownWindow.isShowing())
			activity.dismissDropdown();
		if (activity.passwordField.getText().toString().trim() != null
				&& activity.passwordField.getText().toString().trim().length() > 0)
			activity.passwordField.setSelection(activity.passwordField.getText().toString().trim().length());
		return false;
	}

}
