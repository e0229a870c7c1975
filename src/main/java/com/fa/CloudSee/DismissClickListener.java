/*
 * Dialog button handler that just dismisses the dialog the button belongs to and leaves the
 * activity running.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	DismissClickListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
