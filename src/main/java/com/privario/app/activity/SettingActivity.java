package com.privario.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lannelix.koz.R;
import com.privario.app.apputils.PhoneUtil;

/*
 *class SettingActivity
 *
 *description:设置页画面
 *@param 
 *@return
 * */
public class SettingActivity extends Activity {
	//机器人名称
	private TextView lbRobotName;
	//用户名称
	private TextView lbUserName; 
	//使用法则
	private View vHelp;
	//Gold数值
	private TextView lbGold;
	//親密度
	private TextView lbGoodill;
	
	/*
	 *void onCreate()
	 *
	 *description:Create事件
	 *@param savedInstanceState
	 *@return
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pushed here so exitSettings can close it through killAll; onDestroy pops it again.
		ActivityManager.getInstance().push(SettingActivity.this);
		setContentView(R.layout.activity_settings);
		init();
	}
	
	/*
	 *void init()
	 *
	 *description:初始化的视图
	 *@param 
	 *@return
	 * */
	private void init() {
		initViews();

		vHelp.setOnClickListener(new View.OnClickListener() {
			/*
			 *void onClick()
			 *
			 *description:点击后进入连接页画面
			 *@param v
			 *@return
			 * */
			public void onClick(View v) {
				//启动
				Intent intent = new Intent();        
				intent.setAction(Intent.ACTION_VIEW);    
				Uri content_url = Uri.parse("http://www.help-site.example/policy/PrivacyPolicy.html");   
				intent.setData(content_url);  
				startActivity(intent);
			}
		});
	}
	
	/*
	 *void initViews()
	 *
	 *description:视图初始化
	 *@param 
	 *@return
	 * */
	private void initViews() {
		lbRobotName = (TextView) findViewById(R.id.settings_robot_name);
		lbUserName = (TextView) findViewById(R.id.settings_user_name);
		lbGold = (TextView) findViewById(R.id.settings_left_side_gold);
		lbGoodill = (TextView) findViewById(R.id.settings_left_side_goodwill);
		vHelp = findViewById(R.id.settings_help_base_panel);
	}
	
	/*
	 *void initData()
	 *
	 *description:视图设置值
	 *@param 
	 *@return
	 * */
	private void initData() {
		lbRobotName.setText(PhoneUtil.loadString("robot_name"));
		lbUserName.setText(PhoneUtil.loadString("user_name"));
		lbGold.setText(PhoneUtil.loadInt("gold")+"");
		lbGoodill.setText(PhoneUtil.loadInt("goodwill") + "");
	}
	
	/*
	 *void exitSettings()
	 *
	 *description:退出设置页面
	 *@param view
	 *@return
	 * */
	public void exitSettings(View view){
		// Finishes every Activity on the manager's stack, newest first, and leaves the stack
		// empty.
		ActivityManager.getInstance().killAll();
	}
	
	/*
	 *void back()
	 *
	 *description:返回前一个页面
	 *@param view
	 *@return
	 * */
	public void back(View view) {
		finish();
	}

	/*
	 *void editRobotName()
	 *
	 *description:机器人名称编辑页面
	 *@param view
	 *@return
	 * */
	public void editRobotName(View view) {
		startActivity(new Intent(this, SettingEditActivityRobot.class));
	}
	
	/*
	 *void editUserName()
	 *
	 *description:用户名称编辑页面
	 *@param view
	 *@return
	 * */
	public void editUserName(View view) {
		startActivity(new Intent(this, SettingEditActivityUser.class));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Values are reloaded on every resume, so names saved in the edit screens show on return.
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pops the newest entry, whichever screen that is, not necessarily this one.
		ActivityManager.getInstance().pop();
	}
}
