/*
 * Dialog key listener that returns false for every key, so each key event goes on to the dialog's
 * default handling.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class KeyIgnoreListener implements DialogInterface.OnKeyListener {

	final JVMatrixActivity activity;
	KeyIgnoreListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}
}
