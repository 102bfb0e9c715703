/*
 * Kept as a map row's tag, with its round head image and map image.
 */
package com.zaldarix.adapter.viewholder;

import android.widget.ImageView;

import com.zaldarix.view.CircleImageView;

public class MapHolder {
	public CircleImageView headImg;
	public ImageView mapImage;
}
