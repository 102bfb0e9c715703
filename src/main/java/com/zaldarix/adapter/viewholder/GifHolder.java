/*
 * Kept as a GIF row's tag: the playing GIF view and a round image.
 */
package com.zaldarix.adapter.viewholder;

import com.zaldarix.view.CircleImageView;
import com.zaldarix.view.GifView;

public class GifHolder {
	public GifView gifView;
	public CircleImageView imageView;
}
