/*
 * Small working replacement for the misc-widgets easing types: which end of the curve eases.
 */
package com.privario.app.thirdparty.org.miscwidgets.interpolator;

public class EasingType {
	public enum Type {
		IN, OUT, INOUT
	}
}
