package com.fa.CloudSee;

import android.view.View;

/**
 * Placeholder listener; clicks do nothing.
 */
final class NoOpClickListenerEight implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    NoOpClickListenerEight(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {

    }
}
