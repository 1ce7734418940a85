/*
 * Small working replacement for the misc-widgets sliding Panel. Its first child is the handle and
 * its second the content: tapping the handle slides the content open or closed with the
 * interpolator set on it, and the listener hears when each slide ends.
 */
package com.privario.app.thirdparty.org.miscwidgets.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class Panel extends LinearLayout {
	private static final int DURATION_MILLIS = 750;

	private View handle;
	private View content;
	private OnPanelListener panelListener;
	private Interpolator interpolator;

	public interface OnPanelListener {
		void onPanelClosed(Panel panel);

		void onPanelOpened(Panel panel);
	}

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handle = getChildAt(0);
		content = getChildAt(1);
		content.setVisibility(GONE);
		handle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				slide(content.getVisibility() != VISIBLE);
			}
		});
	}

	public void setOnPanelListener(OnPanelListener onPanelListener) {
		panelListener = onPanelListener;
	}

	public void setInterpolator(Interpolator i) {
		interpolator = i;
	}

	/**
	 * The content slides in from, or out to, the side away from the handle.
	 */
	private void slide(final boolean open) {
		content.setVisibility(VISIBLE);
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, open ? 1 : 0, Animation.RELATIVE_TO_SELF, open ? 0 : 1,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(DURATION_MILLIS);
		if (interpolator != null) {
			animation.setInterpolator(interpolator);
		}
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				if (open) {
					if (panelListener != null) {
						panelListener.onPanelOpened(Panel.this);
					}
				} else {
					content.setVisibility(GONE);
					if (panelListener != null) {
						panelListener.onPanelClosed(Panel.this);
					}
				}
			}
		});
		content.startAnimation(animation);
	}
}
