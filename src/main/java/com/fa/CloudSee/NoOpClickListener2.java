package com.fa.CloudSee;

import android.view.View;

/**
 * Takes the click and does nothing, so nothing else handles it.
 */
final class NoOpClickListener2
    implements android.view.View.OnClickListener
{
    final JVMenuActivity activity;

    NoOpClickListener2(JVMenuActivity jvmenuactivity)
    {
        activity = jvmenuactivity;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
