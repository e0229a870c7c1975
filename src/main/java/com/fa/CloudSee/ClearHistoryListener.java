/*
 * Dialog button handler that deletes every image path in the activity's images list, reloads that
 * list from the image directory, and hides the gallery, the delete button and the label.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.content.DialogInterface;
import android.view.View;

import java.util.List;

final class ClearHistoryListener implements DialogInterface.OnClickListener {
	final JVBrowerActivity activity;
	ClearHistoryListener(JVBrowerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		/* 删除所有抓拍 */			
    	for(int j = 0; j < activity.images.size(); j++) {
    		BaseApp.deleteImage((String) activity.images.get(j));
    	}
    	
    	List list = BaseApp.loadImageNames();
    	activity.images = BaseApp.filterExistingFiles(list, BaseApp.imageDirPath);
    	
    	// The three views are hidden whatever the reloaded list holds.
    	activity.gallery.setVisibility(View.GONE);
    	activity.deleteImage.setVisibility(View.GONE);
    	activity.label.setVisibility(View.GONE);
		
	}
}
