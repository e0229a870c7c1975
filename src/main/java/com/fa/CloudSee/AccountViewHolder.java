/*
 * Caches a dropdown row's label and delete icon, so a recycled row needs no new findViewById
 * lookups.
 */
package com.fa.CloudSee;

import android.widget.ImageView;
import android.widget.TextView;

final class AccountViewHolder {

	final AccountListAdapter adapter;
	TextView label;
	ImageView icon;
	
	AccountViewHolder(AccountListAdapter accountlistadapter) {
		super();
		adapter = accountlistadapter;
	}
}
