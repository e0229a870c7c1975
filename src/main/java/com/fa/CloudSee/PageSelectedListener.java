/*
 * Updates the browser's page label whenever the selected item changes, counting from one: position
 * 2 with 10 images reads "3/10".
 */
package com.fa.CloudSee;

import android.view.View;
import android.widget.AdapterView;

final class PageSelectedListener implements AdapterView.OnItemSelectedListener {

	final JVBrowerActivity activity;

	PageSelectedListener(JVBrowerActivity jvbrowerloginactivity) {
		super();
		activity = jvbrowerloginactivity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.label.setText((new StringBuilder(String.valueOf(position + 1)))
				.append("/").append(activity.images.size()).toString());
	}

	/**
	 * With nothing selected, the label keeps its last text.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		// intentionally empty
	}

}
