package com.fa.CloudSee;

import android.app.BaseApp;
import android.view.View;

/**
 * Click handler that toggles a device between its comma-name mode and a stepped position value,
 * then rebuilds the list.
 */
final class QualityClickListener implements View.OnClickListener {

    final GroupListAdapter adapter;
    private final int  groupPosition;
    private final int childPosition;

    QualityClickListener(GroupListAdapter listAdapter, int group, int child) {
        adapter = listAdapter;
        groupPosition = group;
        childPosition = child;
    }

    @Override
    public final void onClick(View view) {
        try {
            DeviceConfig device = (DeviceConfig)adapter.activity.groups.get(groupPosition);
            // A name containing a comma splits into more than one part; that state is reset to
            // "-1,".
            if (device.getName().split(",").length > 1) {
                device.setName("-1,");
                if(device.getStatus() == 1) {
                    device.setPosition(device.getSessionId());
                }
                BaseApp.updateDeleteList(device);
            }
            else{
                // Position grows by 4 per click and is capped at 64, e.g. 62 becomes 64, and 64
                // stays 64.
                device.setPosition(device.getPosition() + 4 <= 64? (device.getPosition() + 4) : 64);
                BaseApp.updateChannelCount(device);
            }
            adapter.activity.groups =  BaseApp.loadDevices();
            if (adapter.activity.groups != null){
                if (adapter.activity.groups.size() > 0){
                    adapter.activity.expandAdapter =  new GroupListAdapter(adapter.activity,adapter.activity,adapter.activity.groups);
                    adapter.activity.expandList.setAdapter(adapter.activity.expandAdapter);
                    adapter.activity.expandAdapter.notifyDataSetChanged();
                    adapter.activity.expandList.expandGroup(groupPosition);
                    adapter.activity.expandList.setSelectedChild(groupPosition,childPosition,true);
                }
            }

        }catch (Exception e ){
            e.printStackTrace();
        }

    }
}
