package com.privario.app.apputils;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest; it keeps the application context that PhoneUtil
 * and CommonUtil read preferences and services through.
 */
public class AppApplication extends Application {
	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		// Registers once: getStatus stores the user id that search and delete send.
		if (CommonUtil.isEmpty(SecretaryUtil.getUserId())) {
			PhoneUtil.getStatus(getPackageName());
		}
	}

	/**
	 * Null until onCreate has run.
	 */
	public static Context getAppContext() {
		return appContext;
	}
}
