/*
 * Handles a click on a device row. With the isEdit preference set, it opens the remove dialog for
 * the device; otherwise it connects the group at the stored position.
 */
package com.fa.CloudSee;

import android.util.Log;
import android.view.View;

final class EditOrPlayClickListener implements View.OnClickListener {

	final GroupListAdapter adapter;
	private final DeviceConfig page;
	private final int index;

	EditOrPlayClickListener(GroupListAdapter listAdapter, DeviceConfig device, int position) {
		adapter = listAdapter;
		page = device;
		index = position;
	}

	@Override
	public final void onClick(View view) {

		// isEdit defaults to false, so a missing preference means the click connects.
		if (adapter.activity.preferences.getBoolean("isEdit", false)) {
			JVMatrixActivity.showRemoveDialog(adapter.activity, page);
		}else {
			Log.e("tags",index+"");
			JVMatrixActivity.connectGroup(adapter.activity, index);
		}

	}
}
