/*
 * Starts the NewFeature activity from the matrix activity on click, without asking for a result,
 * so nothing comes back to the caller.
 */
package com.fa.CloudSee;

import android.content.Intent;
import android.view.View;

final class OpenNewFeatureListener implements View.OnClickListener {

	final JVMatrixActivity activity;
	OpenNewFeatureListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity,NewFeature.class);
		activity.startActivity(intent);
	}
}
