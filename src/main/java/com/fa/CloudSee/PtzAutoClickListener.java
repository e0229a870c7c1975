/*
 * Click listener that holds the matrix activity; a click on the attached view returns without any
 * effect.
 */
package com.fa.CloudSee;

import android.view.View;

final class PtzAutoClickListener implements View.OnClickListener {

	final JVMatrixActivity activity;
	PtzAutoClickListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

	}
}
