package com.fa.CloudSee;

import android.view.View;

/**
 * Placeholder listener; clicks do nothing.
 */
final class NoOpClickListenerOne implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    NoOpClickListenerOne(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {

    }
}
