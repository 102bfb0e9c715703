/*
 * At process start, after the base onCreate, passes the application to ZaldaRixInitializer.init.
 */
package com.zaldarix.application;

import android.app.Application;

import com.zaldarix.init.ZaldaRixInitializer;

public class ChatApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ZaldaRixInitializer.init(this);
	}

}
