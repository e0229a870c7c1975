/*
 * Finishes the menu activity with result code 258, letting a caller that started it for a result
 * tell this item from the other menu codes (257 to 263).
 */
package com.fa.CloudSee;

import android.view.View;

final class MenuAboutListener
    implements android.view.View.OnClickListener
{
    final JVMenuActivity activity;

    MenuAboutListener(JVMenuActivity jvmenuactivity)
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
