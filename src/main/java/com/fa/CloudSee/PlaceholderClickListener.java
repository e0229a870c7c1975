package com.fa.CloudSee;

import android.view.View;

/**
 * Click listener with no action.
 */
final class PlaceholderClickListener implements View.OnClickListener {
	final JVMatrixActivity activity;

    PlaceholderClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
    }
}
