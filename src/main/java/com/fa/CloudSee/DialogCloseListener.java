/*
 * Dialog button handler that only dismisses the dialog whose button was pressed; it changes no
 * activity state.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;

final class DialogCloseListener implements DialogInterface.OnClickListener{
	final JVBrowerActivity activity;
	DialogCloseListener(JVBrowerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
