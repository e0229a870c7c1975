/*
 * Click handler that reveals the left panel with its back and add buttons, shrinks the right panel
 * to fit beside it, and hides the small arrow.
 */
package com.fa.CloudSee;

import android.view.View;

final class ShowPanelListener implements View.OnClickListener {

    final JVMatrixActivity activity;

    ShowPanelListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
        activity.leftPanel.setVisibility(View.VISIBLE);
        activity.backButton.setVisibility(View.VISIBLE);
        activity.addButton.setVisibility(View.VISIBLE);
        // The right panel gets the rest of the screen width; for example, a 1080-pixel display
        // with a 300-pixel left panel leaves 780.
        activity.rightLayoutParams.width = activity.getWindowManager().getDefaultDisplay().getWidth() - activity.leftPanelWidth;
        activity.rightPanel.setLayoutParams(activity.rightLayoutParams);
        activity.smallArrow.setVisibility(View.GONE);
    }
}
