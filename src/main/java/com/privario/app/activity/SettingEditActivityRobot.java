package com.privario.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lannelix.koz.R;
import com.privario.app.apputils.PhoneUtil;

/*
 *class SettingEditActivityRobot
 *
 *description:机器人名称编辑页
 *@param 
 *@return
 * */
public class SettingEditActivityRobot extends Activity {
	//机器人名称
	private EditText txtContent;
	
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
		setContentView(R.layout.activity_settings_edit_robot);
		txtContent = (EditText) findViewById(R.id.settings_edit_text_robot);
		initData();
	}
	
	/*
	 *void initData()
	 *
	 *description:机器人名称初始化
	 *@param 
	 *@return
	 * */
	private void initData() {
		txtContent.setText(PhoneUtil.loadString("robot_name"));
	}
	
	/*
	 *void back()
	 *
	 *description:返回
	 *@param view
	 *@return
	 * */
	public void back(View view){
		finish();
	}
	
	/*
	 *void save()
	 *
	 *description:设置的保存
	 *@param view
	 *@return
	 * */
	public void save(View view){
    String robot_name=txtContent.getText().toString();
    // A blank name falls back to "kozbot". A name longer than 10 after trimming keeps its first 10
    // characters untrimmed, e.g. a 12-character name keeps 10.
    if(robot_name.trim().length()==0){
      robot_name="kozbot";
    }else if(robot_name.trim().length()>10){
      robot_name=robot_name.substring(0,10);
    }
    PhoneUtil.saveString("robot_name",robot_name);
    // The screen finishes right after saving, so settings show the new value on resume.
    PhoneUtil.closeLoading();
    finish();
  }
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
