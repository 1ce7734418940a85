/*
 * Stand-in for Google Mobile Ads' banner view. There is no ad network here: the banner is a plain
 * grey shape marked "AD".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.DKGRAY);
		setGravity(Gravity.CENTER);
		setText("AD");
	}

	/**
	 * Does nothing, unlike Google Mobile Ads, where loadAd fetches a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
