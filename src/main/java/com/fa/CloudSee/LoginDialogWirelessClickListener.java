/*
 * Dialog button handler that opens the system wireless settings screen from the LoginDialog, using
 * the standard WIRELESS_SETTINGS intent action.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;
import android.content.Intent;

final class LoginDialogWirelessClickListener implements DialogInterface.OnClickListener {

	final LoginDialog dialog;

	LoginDialogWirelessClickListener(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final void onClick(DialogInterface dlg, int which) {
		dialog.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
	}

}
