package com.privario.live.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the Live2D assets through the context given to init.
 */
public class FileManager {
	private static Context context;

	public static void init(Context c) {
		context = c;
	}

	/**
	 * init must have been called first, as context is otherwise null.
	 */
	public static InputStream open(String path) throws IOException {
		return context.getAssets().open(path);
	}
}
