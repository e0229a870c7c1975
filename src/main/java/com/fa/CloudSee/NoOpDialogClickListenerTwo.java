package com.fa.CloudSee;

import android.content.DialogInterface;

/**
 * Dialog button listener that leaves the dialog to its default behaviour.
 */
final class NoOpDialogClickListenerTwo implements DialogInterface.OnClickListener {

	final JVMatrixActivity activity;
	NoOpDialogClickListenerTwo(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
