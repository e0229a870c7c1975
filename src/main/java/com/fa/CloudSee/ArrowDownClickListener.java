/*
 * Click listener that keeps a reference to JVMatrixFourFlingActivity; its click callback runs no
 * statements.
 */
package com.fa.CloudSee;

import android.view.View;

final class ArrowDownClickListener implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    ArrowDownClickListener(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {

    }
}
