/*
 * Dialog button handler that dismisses the clicked dialog and does nothing else; the activity
 * reference is not read.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final JVBrowerActivity activity;
	DialogDismissListener(JVBrowerActivity jvbrower) {
		activity = jvbrower;
	}
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
