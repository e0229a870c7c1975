/*
 * Dialog button handler that deletes the image selected in the activity's gallery and reloads the
 * image list. It then shows an empty 0/0 state or rebuilds the gallery on the new list.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.content.DialogInterface;
import android.view.View;

import java.util.List;

final class DeleteItemListener implements DialogInterface.OnClickListener{
	final JVBrowerActivity activity;
	DeleteItemListener(JVBrowerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// The gallery's current selection is used as an index into images, so the list and the
		// gallery must be in step.
		BaseApp.deleteImage((String) activity.images.get(activity.gallery.getSelectedItemPosition()));
		
		List list = BaseApp.loadImageNames();
		activity.images = BaseApp.filterExistingFiles(list, BaseApp.imageDirPath);
		
		if(activity.images == null || activity.images.size() <= 0) {
			activity.label.setText("0/0");
			activity.gallery.setVisibility(View.GONE);
		} else {
			// A new adapter is needed because images now refers to a different list; the selection
			// then resets to the first image.
			activity.adapter = new ImageGalleryAdapter(activity,activity,
					activity.images);
			activity.gallery.setAdapter(activity.adapter);
			activity.gallery.setSelection(0);
			
		}
	}
}
