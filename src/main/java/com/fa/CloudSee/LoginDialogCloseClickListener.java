/*
 * Click handler that closes the LoginDialog by calling its finish, without setting a result first.
 */
package com.fa.CloudSee;

import android.view.View;

final class LoginDialogCloseClickListener implements View.OnClickListener {

	final LoginDialog dialog;

	LoginDialogCloseClickListener(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.finish();
	}
}
