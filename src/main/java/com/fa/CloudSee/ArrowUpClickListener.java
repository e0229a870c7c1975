/*
 * Click listener holding a reference to JVMatrixFourFlingActivity; its click callback runs no
 * statements.
 */
package com.fa.CloudSee;

import android.view.View;

final class ArrowUpClickListener implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    ArrowUpClickListener(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {

    }
}
