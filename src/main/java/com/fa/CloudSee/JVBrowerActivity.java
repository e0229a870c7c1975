/*
 * Shows saved capture images in a gallery. onCreate loads the stored image names, keeps only files
 * found in the image directory, and builds the gallery from them. Each button, the delete icon and
 * gallery selection are handed to listener objects that receive this activity. The two static
 * helpers build confirmation dialogs whose positive buttons clear all images or delete one. Those
 * helpers read the activity's resources field, so they only work once onCreate has set it.
 */
package com.fa.CloudSee;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.BaseApp;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class JVBrowerActivity extends Activity {
	  private Button closeButton;

	  private Button emptyButton;

	 
	  UGallery gallery;
	  ImageView deleteImage;
	  TextView label;
	  ImageGalleryAdapter adapter;
	 
	  List images;
	  Resources resources;

	  // 清空图片确认框
	  static void showEmptyDialog(JVBrowerActivity activity) {
		    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		    builder.setTitle(null);
		    // resources is assigned in onCreate, so calling this helper before then throws a
		    // NullPointerException.
		    builder.setMessage(activity.resources.getString(R.string.str_empty_message));
		    builder.setPositiveButton(activity.resources.getString(R.string.str_ok), new ClearHistoryListener(activity));
		    builder.setNegativeButton(activity.resources.getString(R.string.str_cancel), new DialogCloseListener(activity));
		    builder.show();
	  }

	  // 删除图片确认框
	  static void showDeleteDialog(JVBrowerActivity activity) {
		    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		    builder.setTitle(null);
		    builder.setMessage(activity.resources.getString(R.string.str_dele_message));
		    builder.setPositiveButton(activity.resources.getString(R.string.str_ok), new DeleteItemListener(activity));
		    builder.setNegativeButton(activity.resources.getString(R.string.str_cancel), new DialogDismissListener(activity));
		    builder.show();
	  }

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.brower_img_layout);
		    resources = getResources();
		    gallery = (UGallery) findViewById(R.id.brower_img_gallery);

		    closeButton = (Button) findViewById(R.id.btn_capture_close);
		    label = (TextView) findViewById(R.id.captureLableId);
		    emptyButton = (Button) findViewById(R.id.btn_capture_empty);
		    deleteImage=(ImageView)findViewById(R.id.btnCaptureDeleteId);
		    
		    //加载显示图片
		    images=BaseApp.filterExistingFiles(BaseApp.loadImageNames(), BaseApp.imageDirPath);

		    // A null list and an empty list both take the else branch, which hides the label,
		    // delete icon and gallery so no empty gallery is shown.
		    if(images!=null&&images.size()>0){
		    	adapter = new ImageGalleryAdapter(this, JVBrowerActivity.this, images);
			    gallery.setAdapter(adapter);
			    label.setVisibility(View.VISIBLE);
			    deleteImage.setVisibility(View.VISIBLE);
			    gallery.setVisibility(View.VISIBLE);
		    }else{
    		label.setVisibility(View.GONE);
    		deleteImage.setVisibility(View.GONE);
    		gallery.setVisibility(View.GONE);
    	}

		    closeButton.setOnClickListener(new BrowserCloseListener(this));

		    emptyButton.setOnClickListener(new BrowserEmptyClickListener(this));

		    deleteImage.setOnClickListener(new BrowserDeleteClickListener(this));
		    gallery.setOnItemSelectedListener(new PageSelectedListener(this));
	  }
}
