/*
 * Paints the drawable that LAppLive2DManager picks for the current background, then the character
 * model on top. While resumed, a runnable that reposts itself repaints about thirty times a
 * second. reloadModel only drops the model, so the next onDraw loads whichever costume
 * SecretaryUtil then holds.
 */
package com.privario.live.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.privario.app.apputils.SecretaryUtil;
import com.privario.framework.IPlatformManager;

import jp.live2d.ALive2DModel;

/**
 * Shows the character over the current background. The current costume's model is loaded on the
 * first draw and after each change, then drawn every frame while resumed.
 */
public class LAppView extends View {
	/**
	 * 33 ms between frames gives roughly 30 frames a second.
	 */
	private static final long FRAME_MILLIS = 33;

	private final LAppLive2DManager manager;
	private final IPlatformManager platformManager = new PlatformManager();
	private ALive2DModel model;
	private boolean running;

	private final Runnable frame = new Runnable() {
		public void run() {
			invalidate();
			// The loop reposts itself only while running is true, so onPause stops it by clearing
			// the flag and removing any queued post.
			if (running) {
				postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public LAppView(Context context, LAppLive2DManager manager) {
		super(context);
		this.manager = manager;
	}

	void reloadModel() {
		model = null;
		invalidate();
	}

	void onResume() {
		running = true;
		// Removing the runnable first keeps two onResume calls in a row from starting two loops.
		removeCallbacks(frame);
		post(frame);
	}

	void onPause() {
		running = false;
		removeCallbacks(frame);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable back = getContext().getDrawable(manager.getBackImageId());
		back.setBounds(0, 0, getWidth(), getHeight());
		back.draw(canvas);
		if (model == null) {
			int num = SecretaryUtil.getCurrentClothes();
			// The costume number indexes both path arrays, so it must lie in 0-5.
			model = platformManager.loadLive2DModel(LAppDefine.MODEL_PATHS[num]);
			platformManager.loadTexture(model, 0, LAppDefine.TEXTURE_PATHS[num]);
		}
		model.draw(canvas);
	}
}
