package com.fa.CloudSee;

import android.app.BaseApp;
import android.view.View;

/**
 * Click handler that either restores a device's deleted channels or adds four channels to its count,
 * then rebuilds the list.
 */
final class AddChannelsClickListener implements View.OnClickListener {

    final GroupListAdapter adapter;
    private final int  groupPosition;
    private final int childPosition;

    AddChannelsClickListener(GroupListAdapter listAdapter, int group, int child) {
        adapter = listAdapter;
        groupPosition = group;
        childPosition = child;
    }

    @Override
    public final void onClick(View view) {
        try {
            DeviceConfig device = (DeviceConfig)adapter.activity.groups.get(groupPosition);
            // A delete list naming a channel splits into more than one part; it is reset to
            // "-1,".
            if (device.getDeleteList().split(",").length > 1) {
                // "-1," splits into one part, so after this reset the next click takes the
                // add-four path.
                device.setDeleteList("-1,");
                // Only a device with status 1, the status a LAN search answer sets, gets its real
                // channel count back. Any other device keeps its current count.
                if(device.getStatus() == 1) {
                    device.setChannelCount(device.getRealChannelCount());
                }
                BaseApp.updateDeleteList(device);
            }
            else{
                // The channel count grows by 4 per click and is capped at 64, e.g. 62 becomes 64,
                // and 64 stays 64.
                device.setChannelCount(device.getChannelCount() + 4 <= 64? (device.getChannelCount() + 4) : 64);
                BaseApp.updateChannelCount(device);
            }
            // The list is reloaded from the database, so the rebuilt adapter shows the saved
            // change. On a null or empty result, the old adapter stays in place.
            adapter.activity.groups =  BaseApp.loadDevices();
            if (adapter.activity.groups != null){
                if (adapter.activity.groups.size() > 0){
                    adapter.activity.expandAdapter =  new GroupListAdapter(adapter.activity,adapter.activity,adapter.activity.groups);
                    adapter.activity.expandList.setAdapter(adapter.activity.expandAdapter);
                    adapter.activity.expandAdapter.notifyDataSetChanged();
                    // The clicked group is expanded again and its child reselected, so the view
                    // stays where the user clicked.
                    adapter.activity.expandList.expandGroup(groupPosition);
                    adapter.activity.expandList.setSelectedChild(groupPosition,childPosition,true);
                }
            }

        }catch (Exception e ){
            // A failure, such as a group position no longer in the list, is only printed. Changes
            // already saved before it are kept.
            e.printStackTrace();
        }

    }
}
