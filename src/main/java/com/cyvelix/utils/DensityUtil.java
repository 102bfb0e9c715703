package com.cyvelix.utils;

import android.content.Context;

public class DensityUtil {

	/**
	 * Converts dp to pixels by the display's density, rounded.
	 */
	public static int dip2px(Context context, float dpValue) {
		return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
	}

}
