/*
 * init must run before any lookup, since every lookup reads the static context it stores and fails
 * with a NullPointerException while that is null. Layout, id and string names go through
 * Resources.getIdentifier, which gives 0 for a name it can't find. Styleable names are read by
 * reflection as public static fields of the package's R$styleable class.
 */
package com.zaldarix.utils;

import android.content.Context;

/**
 * Looks up the app's resources by name, in the package of the context given to init.
 */
public class ResourceIDFinder {
	private static Context mContext;

	public static void init(Context context) {
		// Keeping the application context rather than the one passed in stops this static field
		// from holding on to an Activity.
		mContext = context.getApplicationContext();
	}

	public static int[] getStyleableArray(String name) {
		return (int[]) getStyleableField(name);
	}

	public static int getStyleable(String name) {
		// The unboxing cast sits outside the try, so a field that is an array throws
		// ClassCastException here rather than IllegalArgumentException.
		return (Integer) getStyleableField(name);
	}

	private static Object getStyleableField(String name) {
		try {
			return Class.forName(mContext.getPackageName() + ".R$styleable").getField(name).get(null);
		} catch (Exception e) {
			// Any reflection failure, such as a missing class or field, becomes an
			// IllegalArgumentException that names the field.
			throw new IllegalArgumentException("No styleable " + name, e);
		}
	}

	public static int getResLayoutID(String name) {
		return getResID(name, "layout");
	}

	public static int getResIdID(String name) {
		return getResID(name, "id");
	}

	public static int getResStringID(String name) {
		return getResID(name, "string");
	}

	private static int getResID(String name, String type) {
		return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
	}

}
