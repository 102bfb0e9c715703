/*
 * A GIF message: a boolean flag and the GIF's file path, which a click hands to GifViewActivity as
 * the path extra.
 */
package com.zaldarix.model;

public class GifMessage {
	private boolean comM;
	private String imageSource;

	public GifMessage(boolean comM, String imageSource) {
		this.comM = comM;
		this.imageSource = imageSource;
	}

	public boolean isComM() {
		return comM;
	}

	/**
	 * The path of the GIF file.
	 */
	public String getImageSource() {
		return imageSource;
	}

}
