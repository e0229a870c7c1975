/*
 * Click handler for the menu activity whose onClick is empty. A click neither sets a result nor
 * closes the menu.
 */
package com.fa.CloudSee;

import android.view.View;

final class MenuShowListener
    implements android.view.View.OnClickListener
{
    final JVMenuActivity activity;

    MenuShowListener(JVMenuActivity jvmenuactivity)
    {
        activity = jvmenuactivity;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
