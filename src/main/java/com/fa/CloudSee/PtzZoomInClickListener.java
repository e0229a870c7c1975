/*
 * Click handler tied to the matrix activity; a click performs no action.
 */
package com.fa.CloudSee;

import android.view.View;

final class PtzZoomInClickListener implements View.OnClickListener {
	final JVMatrixActivity activity;

    PtzZoomInClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
    }
}
