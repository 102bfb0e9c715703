/*
 * Kept as a voice row's tag; mediaPlayer belongs to the latest bind and is released when the row
 * is bound again.
 */
package com.zaldarix.adapter.viewholder;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.zaldarix.view.CircleImageView;

public class VoiceHolder {
	public CircleImageView headImg;
	public TextView textViewLength;
	public MediaPlayer mediaPlayer;
}
