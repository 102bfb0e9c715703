/*
 * A voice message: a boolean flag and a path or URI string that the row's media player reads and
 * the play listener receives.
 */
package com.zaldarix.model;

public class VoiceMessage {
	private boolean comM;
	private String voicePath;

	public VoiceMessage(boolean comM, String voicePath) {
		this.comM = comM;
		this.voicePath = voicePath;
	}

	public boolean isComM() {
		return comM;
	}

	public String getVoicePath() {
		return voicePath;
	}

}
