/*
 * Dialog button handler that calls JVSUDT.JVC_EnableHelp with false and 3, then finishes the
 * activity.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;
import android.test.JVSUDT;

final class HelpDisableClickListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	HelpDisableClickListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		JVSUDT.JVC_EnableHelp(false, 3);
		activity.finish();
	}

}
