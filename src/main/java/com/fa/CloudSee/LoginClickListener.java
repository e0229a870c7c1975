package com.fa.CloudSee;

import android.app.BaseApp;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Handles the login button: checks the network, validates the account number, and starts the
 * matrix screen.
 */
final class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final void onClick(View v) {
		// Only types 1 and 2 continue; type 2 also shows a toast before login.
		int temp_type = BaseApp.getNetworkType(activity);
		if (temp_type != 1 && temp_type != 2) {
			LoginActivity.showNetworkWarning(activity);
			return;
		}
		try {
			// checkInput guards everything below; other exceptions than a number too large are
			// printed and swallowed.
			if (LoginActivity.checkInput(activity)) {
				if (temp_type == 2)
					Toast.makeText(activity, activity.getString(R.string.str_test_3G),
							Toast.LENGTH_LONG).show();
				String s = activity.accountField.getText().toString().trim();
				// split the entered number into its letter prefix and numeric part
				int i = 0;
				int j = 0;
				for (i = 0; i < s.length(); i++) {
					char c1 = s.charAt(i);
					if (c1 <= '9' && c1 >= '0') {
						break;
					}
				}
				String s1 = s.substring(0, i);
				String s2 = s.substring(i);
				for (j = 0; j < s1.length(); j++) {
					// Indexing s works here because s1 is the prefix of s starting at 0.
					char c = s.charAt(j);
					if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z')
						continue;
					Toast.makeText(activity, activity.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				for (j = 0; j < s2.length(); j++) {
					char c = s2.charAt(j);
					if (c >= '0' && c <= '9')
						continue;
					Toast.makeText(activity, activity.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				int port = 0;
				if (!"".equals(s2))
					port = Integer.parseInt(s2);
				// The prefix needs 1 to 4 letters and the number must be positive; an empty s2
				// leaves port at 0 and is rejected.
				if (i >= 5 || i <= 0 || port <= 0) {
					Toast.makeText(activity, activity.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(activity, JVMatrixActivity.class);
				port = Integer.parseInt(s2);
				// The config is created with the current time in milliseconds.
				DeviceConfig deviceconfig = new DeviceConfig(System.currentTimeMillis());
				deviceconfig.setYstNo(port);
				deviceconfig.setUsername(activity.usernameField.getText().toString().trim());
				String s3 = activity.passwordField.getText().toString().trim();
				if ("".equals(s3) || s3 == null)
					deviceconfig.setPassword("");
				else
					deviceconfig.setPassword(s3);
				// Overwrites the password set just above with the same trimmed value.
				deviceconfig.setPassword(activity.passwordField.getText().toString().trim());
				// The group name is always stored upper case, so "ab123" and "AB123" give the same
				// group.
				deviceconfig.setGroupName(s1.toUpperCase());
				intent.putExtra("connetInfo", deviceconfig);
				BaseApp.setCurrentDevice(deviceconfig);
				DeviceConfig deviceconfig1 = BaseApp.queryDevice(deviceconfig);
				// intentType is "1" when BaseApp.queryDevice finds a matching config and "0" otherwise.
				if (deviceconfig1 != null) {
					intent.putExtra("intentType", "1");
					// Compares with != on references, not equals, so equal but separate strings
					// still trigger BaseApp.updateCredentials.
					if (deviceconfig1.getPassword() != deviceconfig.getPassword()
							|| deviceconfig1.getUsername() != deviceconfig.getUsername())
						BaseApp.updateCredentials(deviceconfig);
				} else {
					intent.putExtra("intentType", "0");
				}
				activity.startActivity(intent);
			}
		} catch (NumberFormatException exception) {
			// A number too large for an int is no valid number either.
			Toast.makeText(activity, activity.resources.getString(R.string.increct_yst_tips),
					Toast.LENGTH_SHORT).show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
