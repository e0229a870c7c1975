/*
 * Handles a tap on a channel row in the device list. Outside edit mode it binds that device
 * channel to the selected matrix cell. In every case it then marks the row as the current
 * selection and redraws the list. Connecting runs on a DelayedLoadThread. When the cell already
 * shows a different stream, that stream is released first and the thread waits before it connects.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.view.View;
import android.widget.ExpandableListView;

final class ChildClickListener implements ExpandableListView.OnChildClickListener {

	final JVMatrixActivity activity;
	ChildClickListener(JVMatrixActivity activity){
		this.activity = activity;
	}
	@Override
	public final boolean onChildClick(ExpandableListView parent, View view,
			int groupPosition, int childPosition, long id) {
		try{
			// In edit mode a tap only moves the highlight and never starts a connection.
			if(!activity.preferences.getBoolean("isEdit", false)){
				ChannelInfo info = (ChannelInfo) ((DeviceConfig) activity.groups.get(groupPosition)).getItems().get(childPosition);
				DeviceConfig device=(DeviceConfig)activity.groups.get(groupPosition);
				CaptureChannel captureDevice = (CaptureChannel) JVMatrixActivity.channelStates.get(activity.matrixView.selectedIndex);
				if(captureDevice != null){
					// While the cell is still connecting, a tap starts no second attempt; it only
					// moves the highlight further down.
					if(!captureDevice.connecting){
						// The device's channel is the item's channel + 1, so item 0 compares as channel 1.
						if(captureDevice.connected){
							// only reconnect when another channel or device was picked
							if(info.getChannel() + 1 != captureDevice.device.getChannel() ||
									device.getYstNo() != captureDevice.device.getYstNo() ||
									!device.getGroupName().equals(captureDevice.device.getGroupName())){
								device.setChannel(info.getChannel() + 1);
								// The old stream is released before the delayed reconnect, and the
								// true flag makes the thread sleep one second before it connects.
								JVMatrixActivity.releaseChannel(activity.matrixView.selectedIndex);
								DelayedLoadThread delayedLoadThread=new DelayedLoadThread(activity,device,activity.matrixView.selectedIndex,true);
								delayedLoadThread.start();
							}
						}else if(!captureDevice.connected){
							device.setChannel(info.getChannel() + 1);
							DelayedLoadThread delayedLoadThread=new DelayedLoadThread(activity,device,activity.matrixView.selectedIndex,false);
							delayedLoadThread.start();
						}
					}
				}else{
					// The cell has no channel state yet, so it connects at once without a release
					// or a delay.
					device.setChannel(info.getChannel() + 1);
					DelayedLoadThread delayedLoadThread=new DelayedLoadThread(activity,device,activity.matrixView.selectedIndex,false);
					delayedLoadThread.start();
				}
			}
			BaseApp.setSelectedIndex(childPosition);
			BaseApp.setPageIndex(groupPosition);
			activity.expandAdapter.notifyDataSetChanged();
			activity.expandList.expandGroup(groupPosition);
		}catch(Exception e){
		}
		// Returning true marks the click as handled, even when the exception above was swallowed.
		return true;
	}
}
