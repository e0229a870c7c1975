package com.fa.CloudSee;

import android.view.View;

/**
 * Placeholder listener; clicks do nothing.
 */
final class NoOpClickListenerSeven implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    NoOpClickListenerSeven(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {

    }
}
