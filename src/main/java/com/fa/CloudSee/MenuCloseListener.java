package com.fa.CloudSee;

import android.view.View;

/**
 * Closes the menu with result code 258.
 */
final class MenuCloseListener
    implements android.view.View.OnClickListener
{
    final JVMenuActivity activity;

    MenuCloseListener(JVMenuActivity jvmenuactivity)
    {
        activity = jvmenuactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.setResult(258);
        activity.finish();
    }
}
