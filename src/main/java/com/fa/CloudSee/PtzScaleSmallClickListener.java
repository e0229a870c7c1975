/*
 * Click handler tied to the matrix activity for scaling down; a click changes nothing.
 */
package com.fa.CloudSee;

import android.view.View;

final class PtzScaleSmallClickListener implements View.OnClickListener {
	final JVMatrixActivity activity;

    PtzScaleSmallClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
    }
}
