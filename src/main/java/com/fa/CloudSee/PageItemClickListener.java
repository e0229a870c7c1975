/*
 * Removes one channel of a device from the expandable group list when clicked. While the device
 * has more than one item, it appends that channel's number to the device's delete list. It then
 * reloads all devices and rebuilds the list with the same group expanded and child selected. With
 * a single item left, it shows the delete dialog for the whole device instead.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.view.View;

final class PageItemClickListener implements View.OnClickListener {

    final GroupListAdapter adapter;
    private final int  groupPosition;
    private final int childPosition;

    PageItemClickListener(GroupListAdapter listAdapter, int group, int child) {
        adapter = listAdapter;
        groupPosition = group;
        childPosition = child;
    }

    @Override
    public final void onClick(View view)
    {
        // The device comes from this adapter's own groups, while the rebuilt adapter below uses
        // the reloaded activity groups.
        DeviceConfig device = (DeviceConfig)adapter.groups.get(groupPosition);
        if (device.getItems().size() > 1){
            BaseApp.appendDeleteIndex(device,((ChannelInfo)device.getItems().get(childPosition)).getChannel());
            adapter.activity.groups = BaseApp.loadDevices();
            // If the reload yields null or no devices, the old adapter stays in place.
            if (adapter.activity.groups != null){
                if (adapter.activity.groups.size() > 0){
                    adapter.activity.expandAdapter =  new GroupListAdapter(adapter.activity,adapter.activity,adapter.activity.groups);
                    adapter.activity.expandList.setAdapter(adapter.activity.expandAdapter);
                    adapter.activity.expandAdapter.notifyDataSetChanged();
                    adapter.activity.expandList.expandGroup(groupPosition);
                    // Passing true expands the group if needed so the clicked child position is
                    // shown.
                    adapter.activity.expandList.setSelectedChild(groupPosition,childPosition,true);
                }
            }

        }
        else{
            JVMatrixActivity.showItemDeleteDialog(adapter.activity, device);
        }

    }
}
