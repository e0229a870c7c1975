/*
 * AlertDialog subclass that only stores the LoginActivity that created it and adds no behavior of
 * its own.
 */
package com.fa.CloudSee;

import android.app.AlertDialog;
import android.content.Context;

final class LoginActivityAlertDialog extends AlertDialog {

	final LoginActivity activity;

	public LoginActivityAlertDialog(LoginActivity loginactivity, Context context) {
		super(context);
		activity = loginactivity;
	}

}
