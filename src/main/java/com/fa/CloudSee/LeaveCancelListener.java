/*
 * Negative button of the leave-help dialog: the click does nothing, and the dialog's usual
 * dismissal leaves the user on the feature pages.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;

final class LeaveCancelListener implements DialogInterface.OnClickListener {
	final NewFeatureGestureListener newFeatureGestureListener;

    LeaveCancelListener(NewFeatureGestureListener newfeaturegesturelistener) {
        this.newFeatureGestureListener = newfeaturegesturelistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    	
    }
}
