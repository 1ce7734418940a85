package com.privario.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lannelix.koz.R;
import com.privario.app.apputils.PhoneUtil;

/*
 *class SettingEditActivityUser
 *
 *description:用户名称编辑页
 *@param 
 *@return
 * */
public class SettingEditActivityUser extends Activity {
	//用户名称文本框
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
		setContentView(R.layout.activity_settings_edit_user);
		txtContent = (EditText) findViewById(R.id.settings_edit_text_user);
		initData();
	}
	
	/*
	 *void initData()
	 *
	 *description:用户名称初始化
	 *@param 
	 *@return
	 * */
	private void initData() {
		txtContent.setText(PhoneUtil.loadString("user_name"));
	}
	
	/*
	 *void back()
	 *
	 *description:返回
	 *@param v
	 *@return
	 * */
	public void back(View v) {
		finish();
	}
	
	/*
	 *void save()
	 *
	 *description:用户名称保存
	 *@param v
	 *@return
	 * */
	public void save(View v) {
        String user_name=txtContent.getText().toString();
        // A blank name becomes "公主". Over 10 characters after trimming, it is cut to the first 10
        // of the untrimmed text.
        if(user_name.trim().length()==0){
          user_name="公主";
        }else if(user_name.trim().length()>10){
          user_name=user_name.substring(0,10);
        }
		PhoneUtil.saveString("user_name",user_name);
		// Finishing returns to settings, whose onResume reloads the saved name.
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
