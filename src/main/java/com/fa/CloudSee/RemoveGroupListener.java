/*
 * Confirm handler that removes a device from the in-memory list, resets the page to 0 and
 * refreshes the list. It then deletes the device through BaseApp and closes the dialog, which
 * happens only if nothing before it threw.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.content.DialogInterface;

final class RemoveGroupListener implements DialogInterface.OnClickListener {

	final JVMatrixActivity activity;
	private final DeviceConfig group;
	RemoveGroupListener(JVMatrixActivity activity, DeviceConfig group) {
		this.activity = activity;
		this.group = group;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		try{
			activity.groups.remove(group);
			BaseApp.setPageIndex(0);
			activity.expandAdapter.notifyDataSetChanged();
			BaseApp.deleteDevice(group);dialog.dismiss();
		}catch(Exception e){
		}
	}
}
