/*
 * Touch listener for LoginDialog that returns false without acting, so touches on its view are
 * never consumed.
 */
package com.fa.CloudSee;

import android.view.MotionEvent;
import android.view.View;

final class LoginDialogNoOpTouchListener implements View.OnTouchListener {

	final LoginDialog dialog;

	LoginDialogNoOpTouchListener(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// no-op
		return false;
	}

}
