package com.zaldarix.model;

public class VoiceMessage {
	private boolean comM;
	private String voicePath;
	private int id;

	public VoiceMessage(boolean comM, String voicePath, int id) {
		this.comM = comM;
		this.voicePath = voicePath;
		this.id = id;
	}

	public boolean isComM() {
		return comM;
	}

	public String getVoicePath() {
		return voicePath;
	}

	public int getId() {
		return id;
	}

}
