package com.fa.CloudSee;

import android.view.View;

/**
 * Tapping a saved account fills the account, username and password fields, then closes the
 * dropdown.
 */
final class AccountItemClickListener implements View.OnClickListener {

	final AccountListAdapter adapter;

	private final DeviceConfig info;

	AccountItemClickListener(AccountListAdapter accountlistadapter, DeviceConfig deviceconfig) {
		super();
		adapter = accountlistadapter;
		info = deviceconfig;
	}

	@Override
	public final void onClick(View v) {
		// Rebuilds the text as group name plus YST number, for example "AB" and 123 give "AB123".
		adapter.activity.accountField.setText((new StringBuilder(String.valueOf(info.getGroupName())))
				.append(info.getYstNo()).toString());
		adapter.activity.usernameField.setText(info.getUsername());
		adapter.activity.passwordField.setText(info.getPassword());
		adapter.activity.dismissDropdown();
	}

}
