package com.fa.CloudSee;

import android.view.View;

/**
 * Click listener with no action.
 */
final class EmptyClickListener implements View.OnClickListener {
	final JVMatrixActivity activity;

    EmptyClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
    }
}
