/*
 * AlertDialog subclass that only stores the LoginDialog that created it and adds no behavior of
 * its own.
 */
package com.fa.CloudSee;

import android.app.AlertDialog;
import android.content.Context;

final class LoginDialogAlertDialog extends AlertDialog {

	final LoginDialog dialog;

	public LoginDialogAlertDialog(LoginDialog logindialog, Context context) {
		super(context);
		dialog = logindialog;
	}

}
