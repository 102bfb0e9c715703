/*
 * Kept as an image row's tag; progressBar shows while status is 1, and maskImage gets the loaded
 * upload.
 */
package com.zaldarix.adapter.viewholder;

import android.widget.ProgressBar;

import com.zaldarix.view.CircleImageView;
import com.zaldarix.view.MaskImage;

public class ImageHolder {
	public CircleImageView imageView;
	public MaskImage maskImage;
	public ProgressBar progressBar;
}
