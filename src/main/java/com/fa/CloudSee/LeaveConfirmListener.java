/*
 * Positive button of the leave-help dialog built by the gesture listener; it finishes the feature
 * activity that listener was created for, which closes the help pages.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;

final class LeaveConfirmListener implements DialogInterface.OnClickListener {
	final NewFeatureGestureListener newFeatureGestureListener;

    LeaveConfirmListener(NewFeatureGestureListener newfeaturegesturelistener) {
        this.newFeatureGestureListener = newfeaturegesturelistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        this.newFeatureGestureListener.feature.finish();
    }
}
