package com.fa.CloudSee;

import android.view.View;

/**
 * Placeholder listener; clicks do nothing.
 */
final class NoOpClickListenerSix implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    NoOpClickListenerSix(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {

    }
}
