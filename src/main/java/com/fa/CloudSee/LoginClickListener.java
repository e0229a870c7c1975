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
		int networkType = BaseApp.getNetworkType(activity);
		if (networkType != 1 && networkType != 2) {
			LoginActivity.showNetworkWarning(activity);
			return;
		}
		try {
			// checkInput guards everything below; other exceptions than a number too large are
			// printed and swallowed.
			if (LoginActivity.checkInput(activity)) {
				if (networkType == 2)
					Toast.makeText(activity, activity.getString(R.string.str_test_3G),
							Toast.LENGTH_LONG).show();
				String account = activity.accountField.getText().toString().trim();
				// split the entered number into its letter prefix and numeric part
				int i = 0;
				int j = 0;
				for (i = 0; i < account.length(); i++) {
					char c = account.charAt(i);
					if (c <= '9' && c >= '0') {
						break;
					}
				}
				String group = account.substring(0, i);
				String number = account.substring(i);
				for (j = 0; j < group.length(); j++) {
					// The group is the account's prefix, so indexing the account works here.
					char c = account.charAt(j);
					if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z')
						continue;
					Toast.makeText(activity, activity.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				for (j = 0; j < number.length(); j++) {
					char c = number.charAt(j);
					if (c >= '0' && c <= '9')
						continue;
					Toast.makeText(activity, activity.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				int ystNo = 0;
				if (!"".equals(number))
					ystNo = Integer.parseInt(number);
				// The prefix needs 1 to 4 letters and the number must be positive; an empty number
				// leaves ystNo at 0 and is rejected.
				if (i >= 5 || i <= 0 || ystNo <= 0) {
					Toast.makeText(activity, activity.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(activity, JVMatrixActivity.class);
				ystNo = Integer.parseInt(number);
				// The config is created with the current time in milliseconds.
				DeviceConfig deviceconfig = new DeviceConfig(System.currentTimeMillis());
				deviceconfig.setYstNo(ystNo);
				deviceconfig.setUsername(activity.usernameField.getText().toString().trim());
				String password = activity.passwordField.getText().toString().trim();
				if ("".equals(password) || password == null)
					deviceconfig.setPassword("");
				else
					deviceconfig.setPassword(password);
				// Overwrites the password set just above with the same trimmed value.
				deviceconfig.setPassword(activity.passwordField.getText().toString().trim());
				// The group name is always stored upper case, so "ab123" and "AB123" give the same
				// group.
				deviceconfig.setGroupName(group.toUpperCase());
				intent.putExtra("connetInfo", deviceconfig);
				BaseApp.setCurrentDevice(deviceconfig);
				DeviceConfig storedDevice = BaseApp.queryDevice(deviceconfig);
				// intentType is "1" when BaseApp.queryDevice finds a matching config and "0" otherwise.
				if (storedDevice != null) {
					intent.putExtra("intentType", "1");
					// Compares with != on references, not equals, so equal but separate strings
					// still trigger BaseApp.updateCredentials.
					if (storedDevice.getPassword() != deviceconfig.getPassword()
							|| storedDevice.getUsername() != deviceconfig.getUsername())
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
