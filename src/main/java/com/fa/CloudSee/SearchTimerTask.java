/*
 * Timer task that polls BaseApp for a device with the given YST number and group name. A hit posts
 * message 291. Each miss adds 2 to the activity's retryCount; counting from 0, the 46th miss
 * reaches 92, and from then on every miss posts 293.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.util.Log;

import java.util.TimerTask;

final class SearchTimerTask extends TimerTask {

	final JVMatrixActivity activity;
	public SearchTimerTask(JVMatrixActivity activity, DeviceConfig config){
		this.activity = activity;
		this.group=config;
	}
    private   DeviceConfig group;
	@Override
	public final void run() {
		if (BaseApp.hasDevice(group.getYstNo(), group.getGroupName())) {
			activity.handler.sendEmptyMessage(291);
			Log.e("tags","search 1");
		} else {
			activity.retryCount += 2;
			if (activity.retryCount > 90) {
				activity.handler.sendEmptyMessage(293);
			}
		}
	}
}
