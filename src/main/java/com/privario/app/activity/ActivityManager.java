package com.privario.app.activity;

import android.app.Activity;

import java.util.Vector;

/*
 *class ActivityManager
 *
 *description:Activity管理类
 *@param 
 *@return
 * */
public class ActivityManager {
	/**
	 * Only SettingActivity is pushed here and popped in its onDestroy, so the stack holds at most
	 * those screens in push order.
	 */
	private Vector<Activity> activities;

	/*
	 *ActivityManager getInstance()
	 *
	 *description:单例模式的初始化
	 *@param 
	 *@return
	 * */
	public static ActivityManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/*
	 *private ActivityManager()
	 *
	 *description:初始化一个Vector对象
	 *@param 
	 *@return
	 * */
	private ActivityManager() {
		activities = new Vector<Activity>();
	}

	/*
	 *void push(Activity activity)
	 *
	 *description:加入活动栈
	 *@param activity
	 *@return
	 * */
	public void push(Activity activity) {
		activities.add(activity);
	}
	
	/*
	 *void pop()
	 *
	 *description:Activity弹出操作
	 *@param 
	 *@return
	 * */
	public void pop() {
		// Popping an empty stack does nothing; the last pushed Activity is removed first, then
		// finished.
		if (activities.size() > 0) {
			Activity activity = activities.remove(activities.size() - 1);
			activity.finish();
		}
	}

	/*
	 *void killAll()
	 *
	 *description:全部Activity关闭操作
	 *@param 
	 *@return
	 * */
	public void killAll() {
		// Loops until empty; pop removes before finishing, so an onDestroy that pops again finds
		// one fewer entry.
		while (activities.size() > 0)
			pop();
	}
	
	/*
	 *class SingletonHolder
	 *
	 *description:单例模式类
	 *@param 
	 *@return
	 * */
	private static class SingletonHolder {
		/**
		 * The holder class delays creating the instance until getInstance is first called, and
		 * class loading makes that creation happen once.
		 */
		private static final ActivityManager INSTANCE = new ActivityManager();
	}
}
