/*
 * Lists knowledgeList entries supplied from outside, one text row per entry. Each row shows a
 * shortened question, a shortened answer and an expression name looked up through SecretaryUtil.
 * setKnowledgeList replaces the contents and refreshes the view. Tapping a row passes its entry to
 * the registered OnItemClickListener.
 */
package com.privario.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannelix.koz.R;
import com.privario.app.apputils.SecretaryUtil;
import com.privario.app.model.Knowledge.knowledgeList;

import java.util.ArrayList;
import java.util.List;

public class MemoryListAdapter extends BaseAdapter {
	private List<knowledgeList> mData = new ArrayList<knowledgeList>();
	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mItemClickListener;

	/**
	 * The adapter starts empty, and getCount is 0 until setKnowledgeList is called.
	 */
	public MemoryListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
	}

	/**
	 * A null argument clears the adapter. Items are copied into mData, so adding to or removing
	 * from the caller's list is not seen until this is called again.
	 */
	public void setKnowledgeList(List<knowledgeList> data) {
		if (null == data) {
			data = new ArrayList<knowledgeList>();
		}
		mData.clear();
		mData.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewTag viewTag;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_memory, null);
			viewTag = new ItemViewTag(
					(TextView) convertView.findViewById(R.id.lb_title));
			convertView.setTag(viewTag);
		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		final knowledgeList knowledge = mData.get(position);
		String question = knowledge.getQuestion();
		String answer = knowledge.getAnswer();
		String expression = SecretaryUtil.getExpressionName(knowledge
				.getExpression());
		// Text longer than 15 characters is cut to its first 15 followed by ..., so a 20-character
		// question shows 15 characters and then .... Text of 15 characters or fewer stays whole.
		if (question.length() > 15) {
			question = question.substring(0, 15) + "...";
		}
		if (answer.length() > 15) {
			answer = answer.substring(0, 15) + "...";
		}
		viewTag.lbtitle.setText(new StringBuffer().append("問句："
				+ question + "\n").append("答句："
				+ answer + "\n").append("表情：" + expression));
		// The whole row is clickable, and the entry is captured at bind time rather than looked up
		// by position when tapped.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mItemClickListener) {
					mItemClickListener.onItemClick(knowledge);
				}
			}
		});
		return convertView;
	}

	class ItemViewTag {
		private TextView lbtitle;

		public ItemViewTag(TextView title) {
			this.lbtitle = title;
		}
	}

	public interface OnItemClickListener {
		void onItemClick(knowledgeList knowledge);
	}
}
