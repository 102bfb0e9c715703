/*
 * Kept as a file row's tag; each view is filled when the row is built and reused on rebinding.
 */
package com.zaldarix.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.zaldarix.view.CircleImageView;

public class FileHolder {
	public CircleImageView imageView;
	public ImageView fileTypeImage;
	public TextView tvFileLength;
	public TextView tvFileName;
}
