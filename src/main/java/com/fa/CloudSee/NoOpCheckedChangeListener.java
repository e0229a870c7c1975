/*
 * Checked-change listener that holds the matrix activity; toggling the attached button runs no
 * code and changes no state.
 */
package com.fa.CloudSee;

import android.widget.CompoundButton;

final class NoOpCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final JVMatrixActivity activity;
	NoOpCheckedChangeListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

	}
}
