/*
 * Click handler that expands or collapses the login panel. The activity's expanded flag is the
 * only record of which state the panel is in.
 */
package com.fa.CloudSee;

import android.view.View;

final class LoginToggleListener
    implements android.view.View.OnClickListener
{
    final LoginActivity activity;

    LoginToggleListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Toggles the login form: all four fields are shown or gone together.
        if(!activity.expanded)
        {
            activity.expanded = true;
            // The expanded state switches to the larger middle background so that the shown fields
            // fit.
            activity.middleView.setBackgroundResource(R.drawable.login_middle_big);
            activity.usernameField.setVisibility(View.VISIBLE);
            activity.passwordField.setVisibility(View.VISIBLE);
            activity.rememberBox.setVisibility(View.VISIBLE);
            activity.loginButton.setVisibility(View.VISIBLE);
        } else
        {
            activity.expanded = false;
            // GONE removes the fields from the layout, not just from view, so the panel shrinks
            // back to the small background.
            activity.middleView.setBackgroundResource(R.drawable.login_middle_v);
            activity.usernameField.setVisibility(View.GONE);
            activity.passwordField.setVisibility(View.GONE);
            activity.rememberBox.setVisibility(View.GONE);
            activity.loginButton.setVisibility(View.GONE);
        }
    }
}
