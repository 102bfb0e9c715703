package com.zaldarix.model;

/**
 * An attached file; its URL is a local file path.
 */
public class Upload {
	private String url;

	public Upload(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

}
