/*
 * Click listener that keeps a reference to JVMatrixFourFlingActivity; its click callback runs no
 * statements.
 */
package com.fa.CloudSee;

import android.view.View;

final class ArrowAutoClickListener implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    ArrowAutoClickListener(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {
    }

}
