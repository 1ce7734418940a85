/*
 * Declares what each platform supplies to the framework: logging, loading bytes and strings from a
 * path, and loading a Live2D model and its numbered textures.
 */
package com.privario.framework;

import jp.live2d.ALive2DModel;

public interface IPlatformManager {
	public void log(String message);

	public byte[] loadBytes(String path);

	public ALive2DModel loadLive2DModel(String path);

	public void loadTexture(ALive2DModel model, int no, String path);

	public String loadString(String path);
}
