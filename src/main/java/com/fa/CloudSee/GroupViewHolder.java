package com.fa.CloudSee;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one group row so they are not looked up again.
 */
final class GroupViewHolder {

    TextView titleView;
    ImageView iconView;
    TextView detailView;
    final GroupListAdapter adapter;

    GroupViewHolder(GroupListAdapter listAdapter) {
        adapter = listAdapter;
    }
}
