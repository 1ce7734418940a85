/*
 * Stand-in for Google Mobile Ads' AdListener. No ad is ever shown here, so it is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
