package com.zaldarix.adapter.listener;

import com.zaldarix.model.VoiceMessage;

/**
 * Handed in by the adapter's caller; plays the voice message whose length label was clicked.
 */
public interface VoicePlayListener {

	void playVoice(VoiceMessage voiceMessage, int position);

}
