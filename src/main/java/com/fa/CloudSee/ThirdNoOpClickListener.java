package com.fa.CloudSee;

import android.view.View;

/**
 * Click listener whose handler does nothing.
 */
final class ThirdNoOpClickListener implements View.OnClickListener {

	final JVMatrixActivity activity;
	ThirdNoOpClickListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

	}
}
