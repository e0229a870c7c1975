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
        // Toggles the login form: 0 is VISIBLE and 8 is GONE for all four fields.
        if(!activity.expanded)
        {
            activity.expanded = true;
            activity.middleView.setBackgroundResource(R.drawable.login_middle_big);
            activity.usernameField.setVisibility(0);
            activity.passwordField.setVisibility(0);
            activity.rememberBox.setVisibility(0);
            activity.loginButton.setVisibility(0);
        } else
        {
            activity.expanded = false;
            activity.middleView.setBackgroundResource(R.drawable.login_middle_v);
            activity.usernameField.setVisibility(8);
            activity.passwordField.setVisibility(8);
            activity.rememberBox.setVisibility(8);
            activity.loginButton.setVisibility(8);
        }
    }
}
