/*
 * Click handler that hides the menu arrow and opens the menu screen with request code 3, so the
 * result comes back to the matrix activity's onActivityResult.
 */
package com.fa.CloudSee;

import android.content.Intent;
import android.view.View;

final class MenuClickListener implements View.OnClickListener {

    final JVMatrixActivity activity;

    MenuClickListener(JVMatrixActivity jvmatrixactivity) {
        this.activity = jvmatrixactivity;
    }

    public final void onClick(View view) {
        activity.menuArrow.setVisibility(View.GONE);
    	
    	Intent intent = new Intent(activity, JVMenuActivity.class);
        activity.startActivityForResult(intent, 3);
    }
}
