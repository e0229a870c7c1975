/*
 * On a tap on a group header, makes that group the current page with its first child selected,
 * then refreshes the list. Returning false lets the list still expand or collapse the group.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {

	final JVMatrixActivity activity;
	GroupClickListener(JVMatrixActivity activity){
		this.activity = activity;
	}


	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {

		BaseApp.setSelectedIndex(0);
		BaseApp.setPageIndex(groupPosition);
		activity.expandAdapter.notifyDataSetChanged();
		return false;
	}
}
