/*
 * Opens LoginDialog for a result, so its reply comes back to the matrix activity's
 * onActivityResult with request code 3.
 */
package com.fa.CloudSee;

import android.content.Intent;
import android.view.View;

final class OpenLoginClickListener implements View.OnClickListener {

	final JVMatrixActivity activity;
	OpenLoginClickListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, LoginDialog.class);
		activity.startActivityForResult(intent, 3);
	}
}
