/*
 * Finishes the settings activity when the view is clicked, without setting a result.
 */
package com.fa.CloudSee;

import android.view.View;

final class ExitClickListener
    implements android.view.View.OnClickListener
{
    final JVSettingActivity activity;

    ExitClickListener(JVSettingActivity jvsettingactivity)
    {
        activity = jvsettingactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
