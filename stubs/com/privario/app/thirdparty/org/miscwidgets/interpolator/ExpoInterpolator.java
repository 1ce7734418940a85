/*
 * Small working replacement for the misc-widgets exponential interpolator.
 */
package com.privario.app.thirdparty.org.miscwidgets.interpolator;

import android.view.animation.Interpolator;

public class ExpoInterpolator implements Interpolator {
	private final EasingType.Type type;

	public ExpoInterpolator(EasingType.Type type) {
		this.type = type;
	}

	public float getInterpolation(float t) {
		switch (type) {
		case IN:
			return in(t);
		case OUT:
			return out(t);
		default:
			return t < 0.5f ? in(t * 2) / 2 : 0.5f + out(t * 2 - 1) / 2;
		}
	}

	private static float in(float t) {
		return t == 0 ? 0 : (float) Math.pow(2, 10 * (t - 1));
	}

	private static float out(float t) {
		return t == 1 ? 1 : 1 - (float) Math.pow(2, -10 * t);
	}
}
