/*
 * Click listener that keeps a reference to JVMatrixFourFlingActivity; its click callback runs no
 * statements.
 */
package com.fa.CloudSee;

import android.view.View;

final class ArrowZoomOutClickListener implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    ArrowZoomOutClickListener(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {

    }
}
