/*
 * Adapter that shows each image path in a list as a decoded bitmap in a gallery row; item ids are
 * simply positions. It holds the caller's list by reference, so a caller that swaps in a new list
 * builds a new adapter, as the delete handler does.
 */
package com.fa.CloudSee;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

final class ImageGalleryAdapter extends BaseAdapter{
	final JVBrowerActivity activity;
	private Context context;
	private List instanceOfList;
	
	public ImageGalleryAdapter(JVBrowerActivity activity, Context context, List instanceOfList) {
		this.activity = activity;
		this.context = context;
		this.instanceOfList = instanceOfList;
	}

	@Override
	public int getCount() {
		return instanceOfList.size();
	}

	@Override
	public Object getItem(int position) {
		return instanceOfList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		GalleryViewHolder viewHolder;
		
		// A new row is inflated and its image view is stored in a holder tag. Recycled rows take
		// the holder back from the tag.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.brower_gallery_item, null);
			
			viewHolder = new GalleryViewHolder(this);
			
			viewHolder.image = (ImageView) convertView.findViewById(R.id.btn_brower_gallery_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GalleryViewHolder) convertView.getTag();
		}
		
		String imagePath = (String)instanceOfList.get(position);
		ImageView imageView = viewHolder.image;
		
		// The full file is decoded on every bind with no scaling. If decoding fails, decodeFile
		// returns null and the image is cleared.
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		viewHolder.image.setImageBitmap(bitmap);
		
		return convertView;
	}
}
