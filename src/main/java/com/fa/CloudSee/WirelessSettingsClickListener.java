/*
 * Dialog button handler that sends LoginActivity to the system wireless settings screen using the
 * standard WIRELESS_SETTINGS intent action, leaving the activity open.
 */
package com.fa.CloudSee;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsClickListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	WirelessSettingsClickListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
	}

}
