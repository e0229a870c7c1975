/*
 * Toggles the account dropdown under the account field: the first click builds it, and later
 * clicks show or hide it, with dropdownShowing recording the state the last click left.
 */
package com.fa.CloudSee;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

final class DropdownToggleClickListener implements View.OnClickListener {

	final LoginActivity activity;

	DropdownToggleClickListener(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final void onClick(View v) {
		// The first click creates the adapter over activity.devices, a ListView and a popup as
		// wide as the account field; -2 is WRAP_CONTENT for the height.
		if (activity.dropdownWindow == null) {
			activity.adapter = new AccountListAdapter(activity, activity, activity.devices);
			activity.dropdownList = new ListView(activity);
			activity.dropdownWindow = new PopupWindow(activity.dropdownList, activity.accountField.getWidth(), -2);
			activity.dropdownList.setAdapter(activity.adapter);
			activity.dropdownWindow.showAsDropDown(activity.accountField);
			activity.dropdownShowing = true;
		} else if (activity.dropdownShowing) {
			activity.dropdownWindow.dismiss();
			activity.dropdownShowing = false;
		} else if (!activity.dropdownShowing) {
			activity.dropdownWindow.showAsDropDown(activity.accountField);
			activity.dropdownShowing = true;
		}
	}

}
