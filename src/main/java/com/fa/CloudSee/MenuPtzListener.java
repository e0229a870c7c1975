/*
 * Finishes the menu activity with result code 261, letting a caller that started it for a result
 * tell this item from the other menu codes.
 */
package com.fa.CloudSee;

import android.view.View;

final class MenuPtzListener
    implements android.view.View.OnClickListener
{
    final JVMenuActivity activity;

    MenuPtzListener(JVMenuActivity jvmenuactivity)
    {
        activity = jvmenuactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.setResult(261);
        activity.finish();
    }
}
