/*
 * Dialog button handler whose click does nothing, so pressing the button gets only the dialog's
 * own default handling.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;

final class ExitCancelClickListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	ExitCancelClickListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// no-op
	}

}
