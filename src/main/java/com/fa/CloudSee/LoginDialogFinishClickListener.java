/*
 * Dialog button handler that finishes the LoginDialog and then dismisses the clicked dialog, so
 * that window closes too.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;

final class LoginDialogFinishClickListener implements DialogInterface.OnClickListener {

	final LoginDialog dialog;

	LoginDialogFinishClickListener(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final void onClick(DialogInterface dlg, int which) {
		dialog.finish();
		dlg.dismiss();
	}

}
