/*
 * Finishes the menu activity with result code 259, letting a caller that started it for a result
 * tell this item from the other menu codes.
 */
package com.fa.CloudSee;

import android.view.View;

final class MenuUnlinkAllListener
    implements android.view.View.OnClickListener
{
    final JVMenuActivity activity;

    MenuUnlinkAllListener(JVMenuActivity jvmenuactivity)
    {
        activity = jvmenuactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.setResult(259);
        activity.finish();
    }
}
