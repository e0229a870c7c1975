/*
 * Dialog button listener that dismisses the dialog it was clicked in; the click does not read the
 * stored matrix activity.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final JVMatrixActivity activity;
	CancelDialogListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
