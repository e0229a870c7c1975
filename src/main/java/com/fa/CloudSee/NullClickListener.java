package com.fa.CloudSee;

import android.view.View;

/**
 * Click listener with no action.
 */
final class NullClickListener implements View.OnClickListener {
	final JVMatrixActivity activity;

    NullClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
    }
}
