/*
 * Click handler tied to the matrix activity; its click changes nothing.
 */
package com.fa.CloudSee;

import android.view.View;

final class PtzUpClickListener implements View.OnClickListener {
	final JVMatrixActivity activity;

    PtzUpClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
    }
}
