/*
 * Shows a full-screen welcome image that fades in and then opens the main page.
 * BaseActivity.onCreate calls installViews, which builds the layout and starts the animation, and
 * then registerEvents, which attaches the listener; when the animation ends, MainActivity is
 * launched and this screen finishes.
 */
package com.privario.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

import com.lannelix.koz.R;

/*
 *class WelcomeActivity
 *
 *description:启动欢迎画面
 *@param 
 *@return
 * */
public class WelcomeActivity extends BaseActivity{

	private AlphaAnimation anim;
    private RelativeLayout rl_welcome;
    
    /*
	 *void onCreate()
	 *
	 *description:Create事件
	 *@param savedInstanceState
	 *@return
	 * */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Runs before registerEvents, so anim already exists when the listener is attached.
	 */
	@Override
	protected void installViews() {
		initControls();
		initOpenAnim();
	}

	/*
	 *private void initOpenAnim()
	 *
	 *description:程序启动的动画
	 *@param 
	 *@return
	 * */
	private void initOpenAnim() {
		float fromAlpha = 0.1f;
		float toAlpha = 1.0f;
		// Fades from 10% to full opacity over 1500 ms.
		anim = new AlphaAnimation(fromAlpha, toAlpha);
		anim.setDuration(1500);
		rl_welcome.startAnimation(anim);
	}

	/*
	 *private void initControls()
	 *
	 *description:控件初始化
	 *@param 
	 *@return
	 * */
	private void initControls() {
		rl_welcome = new RelativeLayout(WelcomeActivity.this);
        // The raw image stream is decoded into the drawable, then closed; an error on close is
        // ignored.
        InputStream welcome = getResources().openRawResource(R.drawable.welcome);
        rl_welcome.setBackgroundDrawable(new BitmapDrawable(welcome));
        try {
            welcome.close();
        } catch (IOException e) {
        }
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl_welcome.setLayoutParams(lParams);
        // This layout, built in code to fill the window, is the whole content view.
        setContentView(rl_welcome);
	}
	
	@Override
	protected void registerEvents() {
		//事件注册
		anim.setAnimationListener(new WelcomeAnimListerner());
	}
	
	private class WelcomeAnimListerner implements Animation.AnimationListener {

		public void onAnimationEnd(Animation animation) {
			//动画结束后进入主页面
			MainActivity.launch(mContext);
			// Finishing right after the launch removes the welcome screen from the back stack, so
			// Back does not return to it.
			WelcomeActivity.this.finish();
		}

		public void onAnimationRepeat(Animation animation) {
		}

		public void onAnimationStart(Animation animation) {
		}
	}
}
