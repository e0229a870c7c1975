/*
 * Confirms deletion of a saved account: it removes the account by position from the activity's
 * device list, refreshes the dropdown, clears the account field, deletes the account from
 * BaseApp's store and closes the dropdown.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.content.DialogInterface;

final class RemoveItemClickListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	private final int position;
	private final DeviceConfig info;

	RemoveItemClickListener(LoginActivity activity, int position, DeviceConfig info) {
		super();
		this.activity = activity;
		this.position = position;
		this.info = info;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.devices.remove(position);
		activity.adapter.notifyDataSetChanged();
		activity.accountField.setText("");
		BaseApp.deleteDevice(info);
		activity.dismissDropdown();
	}

}
