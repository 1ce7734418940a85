/*
 * Searches the user's stored question-and-answer records on the server by question text, lists
 * them, and lets a record be deleted after confirming in a dialog. search() checks the input and
 * the network, opens a loading dialog and calls getMemory, which posts a signed request; the JSON
 * reply is parsed with Gson into Knowledge and handed to the adapter. Tapping a record opens a
 * dialog whose delete button calls delMemory, and that delete re-runs getMemory whatever the
 * outcome. The loading dialog is always opened by the caller and closed in the HTTP callbacks, and
 * the inflated layout is shared by every toast.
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
import android.widget.ListView;

import com.google.gson.Gson;
import com.lannelix.koz.R;
import com.privario.app.adapter.MemoryListAdapter;
import com.privario.app.apputils.CommonUtil;
import com.privario.app.apputils.Constants;
import com.privario.app.apputils.Constants.Url;
import com.privario.app.apputils.PathMaker;
import com.privario.app.apputils.PhoneUtil;
import com.privario.app.apputils.SecretaryUtil;
import com.privario.app.apputils.Utilities;
import com.privario.app.model.Knowledge;
import com.privario.framework.Sign;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/*
 *class SearchMemoryActivity
 *
 *description:聊天记录搜索页画面
 *@param 
 *@return
 * */
public class SearchMemoryActivity extends Activity {
	//聊天记录集合
	private Knowledge knowledges;	
	//memory的Adapter
	private MemoryListAdapter memoryListAdapter;
	//toast操作layout
	private View layout; 
	//输入的文字
	private EditText txtContent; 
	//listcontroller
	private ListView listMemory;
	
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
		setContentView(R.layout.activity_search_memory);
		
		//toast操作
	    LayoutInflater inflater = getLayoutInflater();
        //取得自定义View
        layout = inflater.inflate(R.layout.custom, (ViewGroup)findViewById(R.id.llToast)); 
        
		// Order matters: initAdapters needs listMemory from initViews, and initListerers needs the
		// adapter that initAdapters creates.
		initViews();
		initAdapters();
		initListerers();
	}
	
	/*
	 *void initViews()
	 *
	 *description:视图初始化
	 *@param 
	 *@return
	 * */
	private void initViews() {
		txtContent = (EditText) findViewById(R.id.settings_edit_text);
		listMemory = (ListView) findViewById(R.id.list_memory);
	}

	
	/*
	 *void initAdapters()
	 *
	 *description:Adapter初始化
	 *@param 
	 *@return
	 * */
	private void initAdapters() {
		memoryListAdapter = new MemoryListAdapter(this);
		listMemory.setAdapter(memoryListAdapter);
	}

	
	/*
	 *void initListerers()
	 *
	 *description:Listerer初始化
	 *@param 
	 *@return
	 * */
	private void initListerers() {
		// Each click hands back one record; the dialog shows its question, answer and expression
		// name, and only the positive button acts, deleting by the record's key.
		memoryListAdapter.setOnItemClickListener(new MemoryListAdapter.OnItemClickListener() {
			/*
			 *void onItemClick(final Knowledge.knowledgeList knowledge)
			 *
			 *description:list中的条目的点击事件
			 *@param 
			 *@return
			 * */
			public void onItemClick(final Knowledge.knowledgeList knowledge) {
				new AlertDialog.Builder(SearchMemoryActivity.this)
				.setTitle(getResources().getString(R.string.show_memory_title))
				.setMessage("問句：" + knowledge.getQuestion() + "\n答句：" + knowledge.getAnswer() + "\n表情：" + SecretaryUtil.getExpressionName(knowledge.getExpression()))
					.setPositiveButton(getResources().getString(R.string.btn_delete),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The loading opened here is closed inside delMemory's success or
								// failure callback, not in this click handler.
								PhoneUtil.showLoading(SearchMemoryActivity.this, "刪除中...");
								delMemory(knowledge.getKey());
							}
						})
					.setNegativeButton(getResources().getString(R.string.btn_back), null).show();
			}
		});
	}
	
	/*
	 *void back()
	 *
	 *description:首页返回
	 *@param 
	 *@return
	 * */
	public void back(View view){
		finish();
	}
	
	/*
	 *void search()
	 *
	 *description:按输入的问句搜索聊天记录
	 *@param view
	 *@return
	 * */
	public void search(View view){
		// Checks run in order: an empty question is rejected before the network is tested, and a
		// request goes out only when both pass.
		PhoneUtil.hideSystemKeyBoard(txtContent);
		String question = txtContent.getText().toString();
		if(CommonUtil.isEmpty(question)){
			PhoneUtil.showToast(this, layout, false, "請輸入要查找的問句~");
		} else if(!Utilities.checkNetwork(this)) {
			PhoneUtil.showToast(this, layout, false, "網絡未連接");
		} else {
			PhoneUtil.showLoading(this, "記憶加載中...");
			getMemory(question);
		}
	}
	
	/*
	 *getMemory(final String msg)
	 *
	 *description:从服务器上取得聊天记录
	 *@param msg
	 *@return
	 * */
	private void getMemory(final String msg) {
		AjaxParams params = new AjaxParams();
		
		params.put("user_id", SecretaryUtil.getUserId());
		params.put("msg", msg);
		params.put("field", "question");
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("user_id", SecretaryUtil.getUserId());
		map.put("msg", msg);
	    map.put("field", "question");
		// The sign is built from a map holding the same three fields and values as params, plus
		// the endpoint name; the sign itself is added to params afterwards and is not part of the
		// signed map.
		String sign = Sign.buildParams(map, Url.SEARCH_KNOWLEDGE);
		params.put("sign", sign);
		FinalHttp fh = new FinalHttp();
		
		fh.post(PathMaker.makePath(Constants.URL_SEARCH_KNOWLEDGE), params, new AjaxCallBack<String>() {

			@Override
			public void onLoading(long count, long current) {

			}

			public void onSuccess(String t) {
				// Loading is closed before parsing, so it is dismissed even when the parse or the
				// list handling throws.
				PhoneUtil.closeLoading();
				try {
					Gson gson = new Gson();
					knowledges = gson.fromJson(t, Knowledge.class);
					List<Knowledge.knowledgeList> knowledgeList = knowledges.getKnowledgeList();
					// The adapter receives the new list on every successful search; an empty
					// result hides the list view and a non-empty one makes it visible again.
					memoryListAdapter.setKnowledgeList(knowledges.getKnowledgeList());
					if(knowledgeList.size() == 0) {
						listMemory.setVisibility(View.GONE);
					} else {
						listMemory.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// On failure only the loading is closed, so the list keeps whatever the previous
				// response set.
				PhoneUtil.closeLoading();
			}
		});
	}
	
	/*
	 *void delMemory(final String key)
	 *
	 *description:从服务器上删除指定key的聊天记录
	 *@param key
	 *@return
	 * */
	private void delMemory(final String key) {
		AjaxParams params = new AjaxParams();
		// The delete request carries uuid, user_id and key, and the signed map mirrors those three
		// entries, as in getMemory.
		params.put("uuid", SecretaryUtil.getImei());
		params.put("user_id", SecretaryUtil.getUserId());
		params.put("key", key);
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("uuid", SecretaryUtil.getImei());
		map.put("user_id", SecretaryUtil.getUserId());
		map.put("key", key);
		String sign = Sign.buildParams(map, Url.DELETE_KNOWLEDGE);
		params.put("sign", sign);
		FinalHttp fh = new FinalHttp();
		fh.post(PathMaker.makePath(Constants.URL_DELETE_KNOWLEDGE), params,
				new AjaxCallBack<String>() {

					@Override
					public void onLoading(long count, long current) {

					}

					public void onSuccess(String t) {
						// The search is repeated with the text now in the box, not with the text
						// of the earlier search, so the list shows the server's state after the
						// delete; the same happens on failure below.
						getMemory(txtContent.getText().toString());
						PhoneUtil.showToast(SearchMemoryActivity.this, layout, true, "刪除成功");
						PhoneUtil.closeLoading();
					}

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						getMemory(txtContent.getText().toString());
						PhoneUtil.showToast(SearchMemoryActivity.this, layout, false, "刪除失敗");
						PhoneUtil.closeLoading();
					}
				});
	}
	
	@Override
	protected void onResume() {
		// Only forwards to the superclass; nothing is reloaded on resume.
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
