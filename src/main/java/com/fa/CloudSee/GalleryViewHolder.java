/*
 * Caches a gallery row's image view, so recycled rows skip findViewById.
 */
package com.fa.CloudSee;

import android.widget.ImageView;

final class GalleryViewHolder {
	final ImageGalleryAdapter adapter;
	ImageView image;
	
	GalleryViewHolder(ImageGalleryAdapter adapter) {
		this.adapter = adapter;
	}
}
