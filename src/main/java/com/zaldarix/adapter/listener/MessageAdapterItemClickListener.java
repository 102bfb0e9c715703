package com.zaldarix.adapter.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zaldarix.model.GifMessage;
import com.zaldarix.model.VoiceMessage;
import com.zaldarix.ui.GifViewActivity;

/**
 * A click on a GIF row opens it in {@link GifViewActivity}; a click on a voice row's length label
 * hands the message and its position to the {@link VoicePlayListener}.
 */
public class MessageAdapterItemClickListener implements OnClickListener {
	private GifMessage gifMessage;
	private Context context;
	private VoiceMessage voiceMessage;
	private VoicePlayListener voicePlayListener;
	private int position;

	public MessageAdapterItemClickListener(GifMessage gifMessage, Context context) {
		this.gifMessage = gifMessage;
		this.context = context;
	}

	public MessageAdapterItemClickListener(VoiceMessage voiceMessage,
			VoicePlayListener voicePlayListener, int position) {
		this.voiceMessage = voiceMessage;
		this.voicePlayListener = voicePlayListener;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (gifMessage != null) {
			Intent intent = new Intent(context, GifViewActivity.class);
			intent.putExtra("path", gifMessage.getImageSource());
			context.startActivity(intent);
		} else {
			voicePlayListener.playVoice(voiceMessage, position);
		}
	}

}
