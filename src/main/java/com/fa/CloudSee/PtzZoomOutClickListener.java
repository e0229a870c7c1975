/*
 * Click handler tied to the matrix activity for zooming out; a click does nothing.
 */
package com.fa.CloudSee;

import android.view.View;

final class PtzZoomOutClickListener implements View.OnClickListener {
	final JVMatrixActivity activity;

    PtzZoomOutClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
    }
}
