/*
 * Kept as a text row's tag; progressBar and failLayout follow the message status, and an incoming
 * row leaves progressBar null.
 */
package com.zaldarix.adapter.viewholder;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zaldarix.emoji.EmojiconTextView;
import com.zaldarix.view.CircleImageView;

public class TextHolder {
	public CircleImageView headImg;
	public EmojiconTextView contentText;
	public ProgressBar progressBar;
	public RelativeLayout failLayout;
}
