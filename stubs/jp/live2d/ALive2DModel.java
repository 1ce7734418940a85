/*
 * Stand-in for the Live2D renderer's model (jp.live2d), which cannot be had here. It keeps the
 * model file's bytes and its textures, and paints each texture as a plain rectangle where the
 * character stands; it renders nothing else.
 */
package jp.live2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;

public class ALive2DModel {
	private final byte[] modelData;
	private final SparseArray<Bitmap> textures = new SparseArray<Bitmap>();

	public ALive2DModel(byte[] modelData) {
		this.modelData = modelData;
	}

	public void setTexture(int no, Bitmap texture) {
		textures.put(no, texture);
	}

	/**
	 * Texture 0 fills the middle third of the canvas from a quarter of its height down; each
	 * further texture is drawn over it.
	 */
	public void draw(Canvas canvas) {
		int w = canvas.getWidth();
		int h = canvas.getHeight();
		Rect body = new Rect(w / 3, h / 4, w * 2 / 3, h);
		for (int i = 0; i < textures.size(); i++) {
			canvas.drawBitmap(textures.valueAt(i), null, body, null);
		}
	}
}
