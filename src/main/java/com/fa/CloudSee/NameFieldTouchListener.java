/*
 * On a touch of the username field, closes a showing account dropdown and, when the username is
 * not blank, puts the cursor at the end of the trimmed text; returns false so the field's default
 * handling still runs.
 */
package com.fa.CloudSee;

import android.view.MotionEvent;
import android.view.View;

final class NameFieldTouchListener implements View.OnTouchListener {

	final LoginActivity activity;

	NameFieldTouchListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (activity.dropdownWindow != null && activity.dropdownWindow.isShowing())
			activity.dismissDropdown();
		if (activity.usernameField.getText().toString().trim() != null
				&& activity.usernameField.getText().toString().trim().length() > 0)
			activity.usernameField.setSelection(activity.usernameField.getText().toString().trim().length());
		return false;
	}

}
