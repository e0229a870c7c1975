/*
 * Finishes the menu activity with result code 263, letting a caller that started it for a result
 * tell this choice from the other menu codes.
 */
package com.fa.CloudSee;

import android.view.View;

final class MenuBackListener
    implements android.view.View.OnClickListener
{
    final JVMenuActivity activity;

    MenuBackListener(JVMenuActivity jvmenuactivity)
    {
        activity = jvmenuactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.setResult(263);
        activity.finish();
    }
}
