package com.fa.CloudSee;

import android.view.View;

/**
 * Click listener with no action.
 */
final class BlankClickListener implements View.OnClickListener {
	final JVMatrixActivity activity;

    BlankClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
    }
}
