/*
 * Click handler tied to the matrix activity for scaling up; a click changes nothing.
 */
package com.fa.CloudSee;

import android.view.View;

final class PtzScaleAddClickListener implements View.OnClickListener {
	final JVMatrixActivity activity;

    PtzScaleAddClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
    }
}
