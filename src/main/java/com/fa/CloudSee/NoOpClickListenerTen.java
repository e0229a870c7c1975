package com.fa.CloudSee;

import android.view.View;

/**
 * Placeholder listener; clicks do nothing.
 */
final class NoOpClickListenerTen implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    NoOpClickListenerTen(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {

    }
}
