/*
 * Touch listener for LoginDialog that performs no action and returns false, so every touch passes
 * on to the view.
 */
package com.fa.CloudSee;

import android.view.MotionEvent;
import android.view.View;

final class LoginDialogBlankTouchListener implements View.OnTouchListener {

	final LoginDialog dialog;

	LoginDialogBlankTouchListener(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
