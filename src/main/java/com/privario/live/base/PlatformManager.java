/*
 * Implements the Live2D platform hooks by reading whole asset files into byte arrays through
 * FileManager and building models, textures and text from them. Its log output goes to the Android
 * log under the Live2D tag.
 */
package com.privario.live.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.privario.framework.IPlatformManager;
import com.privario.live.utils.FileManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import jp.live2d.ALive2DModel;

/**
 * Loads models and textures from the assets through FileManager.
 */
public class PlatformManager implements IPlatformManager {
	private static final String TAG = "Live2D";

	public void log(String message) {
		Log.i(TAG, message);
	}

	public byte[] loadBytes(String path) {
		// FileManager.init must already have been given a context, because open reads assets
		// through it; try-with-resources closes the stream on every path.
		try (InputStream in = FileManager.open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Copies 4 KB at a time until read returns -1 at the end of the stream.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			// On an I/O error the path and exception are logged and null is returned in place of
			// the bytes.
			log("cannot load " + path + ": " + e);
			return null;
		}
	}

	public ALive2DModel loadLive2DModel(String path) {
		return new ALive2DModel(loadBytes(path));
	}

	public void loadTexture(ALive2DModel model, int no, String path) {
		byte[] png = loadBytes(path);
		// The texture is decoded from PNG bytes in memory, not from a file.
		Bitmap texture = BitmapFactory.decodeByteArray(png, 0, png.length);
		model.setTexture(no, texture);
	}

	public String loadString(String path) {
		return new String(loadBytes(path), StandardCharsets.UTF_8);
	}
}
