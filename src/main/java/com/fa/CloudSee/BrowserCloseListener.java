/*
 * Closes the browser activity it was built with by calling finish when the attached view is
 * clicked.
 */
package com.fa.CloudSee;

import android.view.View;

final class BrowserCloseListener implements View.OnClickListener {

	final JVBrowerActivity activity;
	BrowserCloseListener(JVBrowerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
