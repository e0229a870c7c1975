/*
 * Flips the stored edit-mode flag, then updates the edit button label and the expanded list to
 * match. The flag is kept in the JVN_RPEF_FA preferences under isEdit, which the list adapter
 * reads again each time it binds a row.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class EditToggleListener implements View.OnClickListener {

	final JVMatrixActivity activity;
	EditToggleListener(JVMatrixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try{
			SharedPreferences preferences = activity.getSharedPreferences("JVN_RPEF_FA", Context.MODE_PRIVATE);
			boolean isEdit = preferences.getBoolean("isEdit", false);
			if(!isEdit){
				preferences.edit().putBoolean("isEdit", true).commit();
				activity.editButton.setText(R.string.str_edit_done);
			}else{
				preferences.edit().putBoolean("isEdit", false).commit();
				activity.editButton.setText(R.string.str_edit);
			}
			if(activity.groups != null && activity.groups.size()>0){
				// isEdit still holds the value from before the toggle. Entering edit mode expands
				// the current page's group so its rows show their edit controls; leaving edit mode
				// collapses that group.
				if(!isEdit){
					activity.expandList.expandGroup(BaseApp.getPageIndex());
				}else{
					activity.expandList.collapseGroup(BaseApp.getPageIndex());
				}
				activity.expandAdapter.notifyDataSetChanged();
			}
		}catch(Exception e){
		}
	}
}
