package com.fa.CloudSee;

import android.view.View;

/**
 * Click listener with no action.
 */
final class IdleClickListener implements View.OnClickListener {
	final JVMatrixActivity activity;

    IdleClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
    }
}
