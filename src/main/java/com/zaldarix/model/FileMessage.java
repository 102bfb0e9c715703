/*
 * Wraps one boolean flag; the file row is built from this type.
 */
package com.zaldarix.model;

public class FileMessage {
	private boolean comM;

	public FileMessage(boolean comM) {
		this.comM = comM;
	}

	public boolean isComM() {
		return comM;
	}

}
