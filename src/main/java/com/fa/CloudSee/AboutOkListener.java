/*
 * Dialog button listener that holds the matrix activity; a click returns without touching the
 * dialog or the activity.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;

final class AboutOkListener implements DialogInterface.OnClickListener {

	final JVMatrixActivity activity;
	AboutOkListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
