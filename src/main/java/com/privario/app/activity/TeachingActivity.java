/*
 * Lets the user teach the bot a question, an answer and an expression, and posts them as a signed
 * request. submit() checks the network, then that both texts are non-empty, then that each is at
 * most 50 characters, before building matching params and sign map. On success the fields are
 * cleared, the teach counter and the teach task are updated, and a dialog closes the page once the
 * daily limit is reached; on failure the typed text is kept.
 */
package com.privario.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lannelix.koz.R;
import com.privario.app.apputils.CommonUtil;
import com.privario.app.apputils.Constants;
import com.privario.app.apputils.Constants.SPKey;
import com.privario.app.apputils.Constants.Url;
import com.privario.app.apputils.PathMaker;
import com.privario.app.apputils.PhoneUtil;
import com.privario.app.apputils.SecretaryUtil;
import com.privario.app.apputils.Utilities;
import com.privario.framework.Sign;
import com.spreada.utils.chinese.ZHConverter;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/*
 *class TeachingActivity
 *
 *description:教学页面
 *@param 
 *@return
 * */
public class TeachingActivity extends Activity {
	//Toast操作的Layout
	private View layout;
	//问句文本框
	private EditText txtQuestion;
	//答句文本框
	private EditText txtAnswer;
	//表情单选按钮
	private RadioGroup rgFeeling;
  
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
		setContentView(R.layout.activity_teaching);
		
		//toast操作
	    LayoutInflater inflater = getLayoutInflater();
        //取得自定义View
        layout = inflater.inflate(R.layout.custom, (ViewGroup)findViewById(R.id.llToast));
	    
		initViews();
	}

	/*
	 *initViews()
	 *
	 *description:界面初始化
	 *@param 
	 *@return
	 * */
	private void initViews() {
		txtQuestion = (EditText) findViewById(R.id.teaching_text_editor_question);
		txtAnswer = (EditText) findViewById(R.id.teaching_text_editor_answer);
		rgFeeling = (RadioGroup) findViewById(R.id.rg_feeling);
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
	 *void submit()
	 *
	 *description:提交按钮事件
	 *@param view
	 *@return
	 * */
	public void submit(View view) {
		// Each failed check shows one toast and sends nothing. Lengths are measured on the text as
		// typed, before conversion: 50 characters pass, 51 are rejected.
		if(!Utilities.checkNetwork(this)) {
			PhoneUtil.showToast(this, layout, false, "網絡未連接");
		}else if(CommonUtil.isEmpty(txtQuestion.getText().toString())
				|| CommonUtil.isEmpty(txtAnswer.getText().toString())) {
			PhoneUtil.showToast(this, layout, false, "問句和答句都不能為空哦~");
		} else if (txtQuestion.getText().toString().length() > 50
				|| txtAnswer.getText().toString().length() > 50) {
			PhoneUtil.showToast(this, layout, false, "問句和答句每個都不能超過50個字哦~");
		} else {
			AjaxParams params = new AjaxParams();
			params.put("uuid", SPKey.UUID);

			params.put("user_id", SPKey.USER_ID);
			// Both texts pass through ZHConverter to simplified before sending; the signed map must
			// use the same converted values.
			params.put("question",
					ZHConverter.convert(txtQuestion.getText().toString(), ZHConverter.SIMPLIFIED));
			params.put("answer",
					ZHConverter.convert(txtAnswer.getText().toString(), ZHConverter.SIMPLIFIED));
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("uuid", SPKey.UUID);
			map.put("user_id", SPKey.USER_ID);
			map.put("question",
					ZHConverter.convert(txtQuestion.getText().toString(), ZHConverter.SIMPLIFIED));
			map.put("answer",
					ZHConverter.convert(txtAnswer.getText().toString(), ZHConverter.SIMPLIFIED));

			// The expression comes from the checked radio button and is written to both params and
			// map so the sign covers it; an id matching none of the three cases adds no
			// expression.
			RadioButton radio = (RadioButton) findViewById(rgFeeling
					.getCheckedRadioButtonId());
			switch (radio.getId()) {
			case R.id.radioButtonNormal:
				params.put("expression", "normal");
				map.put("expression", "normal");
				break;
			case R.id.radioButtonHappy:
				params.put("expression", "happy");
				map.put("expression", "happy");
				break;
			case R.id.radioButtonUnhappy:
				params.put("expression", "unhappy");
				map.put("expression", "unhappy");
				break;
			}
			// Signing happens only after every field, expression included, is in map; the sign is
			// then added to params alone.
			String sign = Sign.buildParams(map, Url.ADD_KNOWLEDGE);
			params.put("sign", sign);
			// Closed again in both callbacks below.
			PhoneUtil.showLoading(this, "正在提交");
			FinalHttp fh = new FinalHttp();
			
			fh.post(PathMaker.makePath(Constants.URL_ADD_KNOWLEDGE), params, new AjaxCallBack<String>() {

				@Override
				public void onLoading(long count, long current) {

				}

				public void onSuccess(String t) {
					PhoneUtil.closeLoading();
					//重新装配页面
					initViews();
					//教学次数累加
					SecretaryUtil.plusTeachTimes();
					// After the counter has been raised, the limit is 3 plus goodwill hearts
					// divided by 10 in integer arithmetic: with 25 hearts it is 3 + 2 = 5, so the
					// dialog appears once the count reaches 5.
					PhoneUtil.showToast(TeachingActivity.this, layout, true, "提交成功");
					// Both fields are cleared only on success, so the next entry starts empty.
					txtQuestion.setText("");
					txtAnswer.setText("");
					//任务完成操作
					SecretaryUtil.taskFinish("teach_task");
					//是否达到上限
					if(SecretaryUtil.getTeachTimes() >= (3+(SecretaryUtil.getGoodwillHeart() / 10))) {
						//对话框提示
						new AlertDialog.Builder(TeachingActivity.this)
						.setTitle(getResources().getString(R.string.goodwill_title))
							.setIcon(android.R.drawable.ic_dialog_info)
							.setMessage("今天的添加次數已達到最大值，明天再繼續吧~")
							.setNegativeButton(getResources().getString(R.string.btn_ok),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// Confirming the limit dialog closes this page, so no
										// further entry can be typed here.
										finish();
									}})
									.show();
					}
				}

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					// Failure keeps the typed question and answer, so pressing submit again
					// resends them.
					PhoneUtil.closeLoading();
					PhoneUtil.showToast(TeachingActivity.this, layout, false, "提交失敗");
				}
			});
		}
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
