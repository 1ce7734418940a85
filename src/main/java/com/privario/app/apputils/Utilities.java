/*
 * Reports whether the given context's connectivity service has an active network that is also
 * connected.
 */
package com.privario.app.apputils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utilities {

	/**
	 * 判断网络是否连接
	 */
	public static boolean checkNetwork(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// False both when there is no active network at all and when one exists but is not
		// connected.
		return networkInfo != null && networkInfo.isConnected();
	}
}
