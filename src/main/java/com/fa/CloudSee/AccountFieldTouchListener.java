/*
 * On any touch of the account field, closes a showing account dropdown and, for a non-blank entry,
 * moves the cursor to the very end, using the untrimmed length.
 */
package com.fa.CloudSee;

import android.view.MotionEvent;
import android.view.View;

final class AccountFieldTouchListener implements View.OnTouchListener {

	final LoginActivity activity;

	AccountFieldTouchListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (activity.dropdownWindow != null && activity.dropdownWindow.isShowing())
			activity.dismissDropdown();
		if (activity.accountField.getText().toString().trim() != null
				&& activity.accountField.getText().toString().trim().length() > 0)
			activity.accountField.setSelection(activity.accountField.getText().length());
		// Returning false leaves the touch unconsumed, so the field still gets its normal touch
		// handling.
		return false;
	}

}
