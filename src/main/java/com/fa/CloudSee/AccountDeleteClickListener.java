/*
 * Row click listener for a dropdown entry's delete icon; it passes the activity, that row's
 * DeviceConfig and its list position to LoginActivity.deleteAccount.
 */
package com.fa.CloudSee;

import android.view.View;

final class AccountDeleteClickListener implements View.OnClickListener {

	final AccountListAdapter adapter;
	private final DeviceConfig info;

	private final int position;

	AccountDeleteClickListener(AccountListAdapter accountlistadapter, DeviceConfig deviceconfig, int pos) {
		super();
		adapter = accountlistadapter;
		info = deviceconfig;
		position = pos;
	}

	@Override
	public final void onClick(View v) {
		LoginActivity.deleteAccount(adapter.activity, info, position);
	}

}
