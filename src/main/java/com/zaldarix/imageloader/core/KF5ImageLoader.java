package com.zaldarix.imageloader.core;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The chat module's image loader: Universal Image Loader under the module's name, with its own
 * singleton.
 */
public class KF5ImageLoader extends ImageLoader {

	private static volatile KF5ImageLoader instance;

	public static KF5ImageLoader getInstance() {
		if (instance == null) {
			synchronized (KF5ImageLoader.class) {
				if (instance == null) {
					instance = new KF5ImageLoader();
				}
			}
		}
		return instance;
	}

}
