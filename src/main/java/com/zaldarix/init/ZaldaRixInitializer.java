package com.zaldarix.init;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zaldarix.imageloader.core.KF5ImageLoader;

/**
 * Readies what the chat rows use: the image loader, configured from the application context.
 */
public class ZaldaRixInitializer {

	public static void init(Context context) {
		KF5ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
	}

}
