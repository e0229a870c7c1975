/*
 * Closes the account dropdown when this view is touched while the popup exists and is showing,
 * then returns false so the touch still reaches the view.
 */
package com.fa.CloudSee;

import android.view.MotionEvent;
import android.view.View;

final class PopupDismissTouchListener implements View.OnTouchListener {

	final LoginActivity activity;

	PopupDismissTouchListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (activity.dropdownWindow != null && activity.dropdownWindow.isShowing())
			activity.dismissDropdown();
		return false;
	}

}
