/*
 * Stores the position chosen in a settings spinner under the preference key language_select_index,
 * committing on each selection. When the selection clears, nothing is stored.
 */
package com.fa.CloudSee;

import android.view.View;
import android.widget.AdapterView;

final class LanguageSelectListener
    implements android.widget.AdapterView.OnItemSelectedListener
{
    final JVSettingActivity activity;

    LanguageSelectListener(JVSettingActivity jvsettingactivity)
    {
        activity = jvsettingactivity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        activity.prefs.edit().putInt("language_select_index", i).commit();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
