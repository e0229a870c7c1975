package com.fa.CloudSee;

import android.view.View;

/**
 * Placeholder listener; clicks do nothing.
 */
final class NoOpClickListenerNine implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    NoOpClickListenerNine(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {
    }

}
