package com.zaldarix.model;

/**
 * A text or image message. Status is 1 while sending, 0 once sent and -1 when sending failed;
 * created is a Unix time in seconds.
 */
public class IMMessage {
	private boolean com;
	private String message;
	private int status;
	private long created;
	private Upload upload;

	public IMMessage(boolean com, String message, int status, long created, Upload upload) {
		this.com = com;
		this.message = message;
		this.status = status;
		this.created = created;
		this.upload = upload;
	}

	/**
	 * True for an incoming message.
	 */
	public boolean isCom() {
		return com;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	public long getCreated() {
		return created;
	}

	public Upload getUpload() {
		return upload;
	}

}
