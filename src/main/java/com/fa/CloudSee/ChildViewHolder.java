/*
 * Holds the title, icon and detail views of one child row, together with its owning list adapter.
 */
package com.fa.CloudSee;

import android.widget.ImageView;
import android.widget.TextView;

final class ChildViewHolder {

    TextView titleView;
    ImageView iconView; //图标
    TextView detailView;
    final GroupListAdapter adapter;

    ChildViewHolder(GroupListAdapter listAdapter) {
        adapter = listAdapter;
    }
}
