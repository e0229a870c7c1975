/*
 * Click listener holding its group list adapter; its click callback runs no statements.
 */
package com.fa.CloudSee;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final GroupListAdapter adapter;

	NoOpClickListener(GroupListAdapter listAdapter) {
		adapter = listAdapter;
	}

	@Override
	public final void onClick(View view) {

	}
}
