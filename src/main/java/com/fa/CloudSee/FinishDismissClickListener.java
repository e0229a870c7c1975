/*
 * Dialog button handler that finishes the activity and then dismisses the dialog, so the dialog's
 * window does not outlive the activity.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;

final class FinishDismissClickListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	FinishDismissClickListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
		dialog.dismiss();
	}

}
