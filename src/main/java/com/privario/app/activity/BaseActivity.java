package com.privario.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Subclasses get mContext, res and mSharedPreferences set before installViews runs.
 */
@SuppressLint({ "WorldWriteableFiles", "WorldReadableFiles" })
/*
 *class BaseActivity
 *
 *description:Activity基类,继承于Activity
 *@param 
 *@return
 * */
public abstract class BaseActivity extends Activity {
	protected Context mContext;
	protected SharedPreferences mSharedPreferences;
	protected Resources res;
	
	/*
	 *void onCreate()
	 *
	 *description:Create事件
	 *@param savedInstanceState
	 *@return
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: registerEvents may use objects that installViews creates, as
		// WelcomeActivity does with its animation.
		super.onCreate(savedInstanceState);
		mContext = this;
		res = getResources();
		// All screens built on this class share the one private preferences file named "koz".
		mSharedPreferences = getSharedPreferences("koz", MODE_PRIVATE);
		installViews();
		registerEvents();
	}
	
	/*
	 *void installViews()
	 *
	 *description:安装所有的资源
	 *@param 
	 *@return
	 * */
	protected abstract void installViews();
	
	/*
	 *void registerEvents()
	 *
	 *description:event注册
	 *@param 
	 *@return
	 * */
	protected abstract void registerEvents();
}
