/*
 * Toggles the control popup on click: a showing popup window is dismissed, and otherwise the
 * activity shows its popup controls.
 */
package com.fa.CloudSee;

import android.view.View;

final class DismissOrCancelClickListener implements View.OnClickListener {

    final JVMatrixFourFlingActivity activity;

    DismissOrCancelClickListener(JVMatrixFourFlingActivity flingActivity) {
        activity = flingActivity;
    }

    @Override
    public final void onClick(View view) {

        if ( activity.popupWindow != null && activity.popupWindow.isShowing() ) {
            activity.popupWindow.dismiss();
        }else {
            activity.showPopupControls();
        }

    }
}
