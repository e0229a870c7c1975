/*
 * Confirm handler that deletes a device through BaseApp and logs the result. It then reloads the
 * device list, binds a new adapter to it, resets the page index to 0 and expands every group.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.content.DialogInterface;
import android.util.Log;

final class ReloadListClickListener implements DialogInterface.OnClickListener {

	final JVMatrixActivity activity;
	private final DeviceConfig group;
	ReloadListClickListener(JVMatrixActivity activity, DeviceConfig group) {
		this.activity = activity;
		this.group = group;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		try{
			Log.e("tagw","result: " + BaseApp.deleteDevice(group));
			activity.groups = BaseApp.loadDevices();
			BaseApp.setPageIndex(0);
			// A new adapter is needed because the activity's groups field now points at the newly
			// loaded list and no longer at the one the old adapter holds.
			activity.expandAdapter = new GroupListAdapter(activity,activity,activity.groups);
			activity.expandList.setAdapter(activity.expandAdapter);
			activity.expandAdapter.notifyDataSetChanged();
			for (int i = 0; i < activity.groups.size();i++) {
				activity.expandList.expandGroup(i);
			}
			dialog.dismiss();
		}catch(Exception e){
		}
	}

}
