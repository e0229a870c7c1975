/*
 * Feeds the saved-account dropdown, where each row shows one DeviceConfig from the list it was
 * given. Rows are recycled through an AccountViewHolder kept in the view's tag. Every bind
 * attaches fresh click listeners, so a tap on a recycled row selects or deletes the account now at
 * that position.
 */
package com.fa.CloudSee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Lists saved accounts in the dropdown, each as its group name followed by its YST number.
 */
final class AccountListAdapter extends BaseAdapter {

	final LoginActivity activity;

	private LayoutInflater inflater;
	/**
	 * Kept by reference, so removals the activity makes on the same list show here after
	 * notifyDataSetChanged.
	 */
	List items;

	public AccountListAdapter(LoginActivity loginactivity, Context context, List list) {
		super();
		activity = loginactivity;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = list;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids shift when an earlier item is removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AccountViewHolder viewholder;
		// Only a new row is inflated and gets its child views looked up; a recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			viewholder = new AccountViewHolder(this);
			convertView = inflater.inflate(R.layout.login_item, null);
			viewholder.label = (TextView) convertView.findViewById(R.id.yst_id);
			viewholder.icon = (ImageView) convertView.findViewById(R.id.yst_del);
			convertView.setTag(viewholder);
		} else {
			viewholder = (AccountViewHolder) convertView.getTag();
		}
		DeviceConfig deviceconfig = (DeviceConfig) items.get(position);
		// Group "AB" with number 123 shows as "AB123", the same format the login parser accepts.
		viewholder.label.setText((new StringBuilder(String.valueOf(deviceconfig.getGroupName())))
				.append(deviceconfig.getYstNo()).toString());
		viewholder.label.setOnClickListener(new AccountItemClickListener(this, deviceconfig));
		viewholder.icon.setOnClickListener(new AccountDeleteClickListener(this, deviceconfig, position));
		return convertView;
	}

}
