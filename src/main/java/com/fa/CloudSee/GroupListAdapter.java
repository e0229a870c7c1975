/*
 * Expandable list adapter that shows each device config as a group and that config's channel infos
 * as its children, both read by position from the shared groups list. How each row looks depends
 * on the isEdit preference, which is read again on every bind, and on BaseApp's page index and
 * selected index, which mark the highlighted row. Every bound row gets new click listeners that
 * carry its positions. Expanding a group collapses the other groups.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class GroupListAdapter extends BaseExpandableListAdapter  {

	final JVMatrixActivity activity;
	/**
	 * Holds the views of the group row bound last; on recycled views it is taken back from the
	 * row's tag.
	 */
	ChildViewHolder groupHolder = null;
	/**
	 * Holds the views of the child row bound last; it is set again on every getChildView call.
	 */
	GroupViewHolder childHolder = null;
	private LayoutInflater inflater = null;
	private Context context;
	private Resources resources;
	/**
	 * Raw list whose entries every lookup casts to DeviceConfig, so any other element type throws
	 * ClassCastException.
	 */
	List groups = null;

	public GroupListAdapter(JVMatrixActivity activity, Context context, List groups) {
		this.activity = activity;
		this.context = context;
		this.groups=groups;
		// The resources and the inflater are taken from the passed context once and reused for
		// every row.
		this.resources = this.context.getResources();
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return ((DeviceConfig) this.groups.get(groupPosition)).getItems().get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return ((long) childPosition);
	}

	@Override
	public final View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView,
			ViewGroup parent) {
		// A new row is inflated and its three views are cached in a holder stored as the tag;
		// recycled rows take the holder back from the tag.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.child_item, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			this.childHolder = new GroupViewHolder(this);
			this.childHolder.titleView = ((TextView) convertView.findViewById(R.id.child_txt_id));
			this.childHolder.iconView = ((ImageView) convertView.findViewById(R.id.btnChildDel));
			this.childHolder.detailView = (TextView) convertView.findViewById(R.id.btnAddOrDel);
			convertView.setTag(this.childHolder);
		} else {
			this.childHolder = (GroupViewHolder) convertView.getTag();
		}
		ChannelInfo channelInfo = (ChannelInfo) ((DeviceConfig) this.groups.get(groupPosition)).getItems().get(childPosition);
		// Channels are stored from 0 but shown from 1, so channel 0 is shown as 1.
		this.childHolder.titleView.setText(this.context.getString(R.string.str_channel_tittle) + "    " + (channelInfo.getChannel() + 1));

		// The preferences are loaded into the activity's shared field again before the edit flag
		// is read, so a toggle shows up on the next bind.
		activity.preferences = activity.getSharedPreferences("JVN_RPEF_FA", Context.MODE_PRIVATE);
		boolean isEdit = activity.preferences.getBoolean("isEdit", false);
		if(isEdit){
			this.childHolder.iconView.setVisibility(View.VISIBLE);
			// In edit mode only the last child of a group can show the detail view wired to
			// AddChannelsClickListener.
			if (isLastChild){
				DeviceConfig group = (DeviceConfig) this.groups.get(groupPosition);
				int position = group.getStatus();
				// Status 1 allows at most the real channel count; any other status allows at most 64.
				if(position==1){
					int itmPosition = ((DeviceConfig) this.groups.get(groupPosition)).getItems().size();
					// For example, with 4 real channels and 3 items the detail view is shown; at 4
					// items it is hidden.
					if(itmPosition < group.getRealChannelCount()){
						this.childHolder.detailView.setVisibility(View.VISIBLE);
						this.childHolder.detailView.setBackgroundDrawable(this.resources.getDrawable(R.drawable.btn_save_selector));
					}else{
						this.childHolder.detailView.setVisibility(View.GONE);
					}
				}else{
					// Exactly 64 items hides the detail view; any other count shows it.
					if(((DeviceConfig) this.groups.get(groupPosition)).getItems().size()==64){
						this.childHolder.detailView.setVisibility(View.GONE);
					}else{
						this.childHolder.detailView.setVisibility(View.VISIBLE);
						this.childHolder.detailView.setBackgroundDrawable(this.resources.getDrawable(R.drawable.btn_save_selector));
					}
				}
			}else{
				this.childHolder.detailView.setVisibility(View.GONE);
			}
		}else{
			this.childHolder.iconView.setVisibility(View.GONE);
			this.childHolder.detailView.setVisibility(View.GONE);
		}

		// Listeners are rebuilt on every bind so they carry this row's positions and not those of
		// the row the view was recycled from.
		this.childHolder.iconView.setOnClickListener(new PageItemClickListener(this, groupPosition, childPosition));

		this.childHolder.detailView.setOnClickListener(new AddChannelsClickListener(this, groupPosition, childPosition));
		// The child that matches BaseApp's page and selected index gets the highlight background;
		// every other child gets the selector background.
		if ((groupPosition == BaseApp.getPageIndex()) && (childPosition == BaseApp.getSelectedIndex() ) ) {
			convertView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.expand_listview_itembg2));
		}else{
			convertView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.expand_bg_selector));
		}
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return ((DeviceConfig) this.groups.get(groupPosition)).getItems().size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return ((long) groupPosition);
	}

	@Override
	public final View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.parent_item, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			this.groupHolder = new ChildViewHolder(this);
			this.groupHolder.titleView = ((TextView) convertView.findViewById(R.id.parent_txt_id));
			this.groupHolder.iconView = ((ImageView) convertView.findViewById(R.id.btn_Group_Dels));
			this.groupHolder.detailView = ((TextView) convertView.findViewById(R.id.btn_modify));
			convertView.setTag(this.groupHolder);
		} else {
			this.groupHolder = (ChildViewHolder) convertView.getTag();
		}
		DeviceConfig group = (DeviceConfig) this.groups.get(groupPosition);
		// The title is the group name followed directly by the YST number, with no separator.
		this.groupHolder.titleView.setText(group.getGroupName() + group.getYstNo());
		// Collapsed headers hide the detail view. Expanded headers show it, labelled with str_dele
		// in edit mode and with str_alllink otherwise.
		if (!isExpanded) {
			this.groupHolder.iconView.setBackgroundResource(R.drawable.btn_bjd);
			this.groupHolder.detailView.setVisibility(View.GONE);
		} else {
			this.groupHolder.iconView.setBackgroundResource(R.drawable.btn_bjx);
			activity.preferences = activity.getSharedPreferences("JVN_RPEF_FA", Context.MODE_PRIVATE);
			this.groupHolder.detailView.setVisibility(View.VISIBLE);
			boolean isEdit = activity.preferences.getBoolean("isEdit", false);
			if (isEdit) {
				this.groupHolder.detailView.setVisibility(View.VISIBLE);
				this.groupHolder.detailView.setText(this.resources.getString(R.string.str_dele));
			}else{
				this.groupHolder.detailView.setVisibility(View.VISIBLE);
				this.groupHolder.detailView.setText(this.resources.getString(R.string.str_alllink));
			}
		}
		this.groupHolder.iconView.setOnClickListener(new NoOpClickListener(this));
		// Both labels share one listener, built with this group and its position.
		this.groupHolder.detailView.setOnClickListener(new EditOrPlayClickListener(this, group, groupPosition));
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		// false tells the list that ids may change when the data changes.
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public final void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
		for (int i = 0; i < this.activity.expandAdapter.getGroupCount(); i++) {
			if ((groupPosition != i) && (this.activity.expandList.isGroupExpanded(groupPosition))) {
				this.activity.expandList.collapseGroup(i);
			}
		}
	}
}
