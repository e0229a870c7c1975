/*
 * Opens the browser's delete dialog only when the activity's image list exists and holds at least
 * one image. With a null or empty list the click does nothing.
 */
package com.fa.CloudSee;

import android.view.View;

final class BrowserDeleteClickListener
    implements android.view.View.OnClickListener
{
    final JVBrowerActivity activity;

    BrowserDeleteClickListener(JVBrowerActivity jvbrowseractivity)
    {
        activity = jvbrowseractivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.images == null)
            return;
        if(activity.images.size() > 0)
            JVBrowerActivity.showDeleteDialog(activity);
    }
}
