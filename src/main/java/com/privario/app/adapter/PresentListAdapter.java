/*
 * Builds rows for six fixed daily reward entries, each with an icon, a description that includes a
 * gold amount, and a claim button. Each entry's state is taken from SecretaryUtil.getPresentState
 * once, in the constructor. getView turns the entry number into a gold amount and the stored state
 * into the button text and look. A tap hands the row's entry to the registered
 * OnItemClickListener.
 */
package com.privario.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannelix.koz.R;
import com.privario.app.apputils.SecretaryUtil;
import com.privario.app.model.Present;

import java.util.ArrayList;
import java.util.List;

public class PresentListAdapter extends BaseAdapter {
	private List<Present> mData = new ArrayList<Present>();
	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mItemClickListener;

	public PresentListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}

	/**
	 * Entry numbers 0 to 5 match the list positions, and getView's gold table is keyed on these
	 * numbers, so changing a number here changes the gold shown for that row.
	 */
	private void initData() {
		Present present = new Present(R.drawable.daily, 0, "login_task", "每日登錄禮包",
				SecretaryUtil.getPresentState("login_task"));
		mData.add(present);
		Present present1 = new Present(R.drawable.present, 1, "food_task",
				"每日餵食禮包", SecretaryUtil.getPresentState("food_task"));
		mData.add(present1);
		Present present2 = new Present(R.drawable.present, 2, "teach_task",
				"每日教學禮包", SecretaryUtil.getPresentState("teach_task"));
		mData.add(present2);
		Present present3 = new Present(R.drawable.present, 3, "chat_task",
				"每日聊天禮包", SecretaryUtil.getPresentState("chat_task"));
		mData.add(present3);
		Present present4 = new Present(R.drawable.present, 4, "chothes_task",
				"每日換發型禮包", SecretaryUtil.getPresentState("chothes_task"));
		mData.add(present4);
		Present present5 = new Present(R.drawable.present, 5, "bg_task",
				"每日換場景禮包", SecretaryUtil.getPresentState("bg_task"));
		mData.add(present5);
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewTag viewTag;
		// Only a new row is inflated and looked up; a recycled row gets back its holder from the
		// tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_present, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_explain),
					(Button) convertView.findViewById(R.id.btn_draw));
			convertView.setTag(viewTag);
		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		// 設置資源
		Present present = mData.get(position);
		// Gold is chosen by entry number: 0 gives 500, 1 to 5 give 200, and any other number
		// leaves 0. The login_task entry therefore reads 每日登錄禮包 on one line and 內含500金幣 on the
		// next.
		int gold = 0;
		if (present.getNum() == 0) {
			gold = 500;
		} else if (present.getNum() == 1) {
			gold = 200;
		} else if (present.getNum() == 2) {
			gold = 200;
		} else if (present.getNum() == 3) {
			gold = 200;
		} else if (present.getNum() == 4) {
			gold = 200;
		} else if (present.getNum() == 5) {
			gold = 200;
		}
		if (present.getNum() == 6) {
			viewTag.mExplain.setText(new StringBuffer().append(
					present.getExplain() + "\n").append("每個視頻15秒獎勵200金幣"));
		} else if (present.getNum() == 7) {
			viewTag.mExplain.setText(new StringBuffer().append(present
					.getExplain()));
		} else {
			viewTag.mExplain.setText(new StringBuffer().append(
					present.getExplain() + "\n").append("內含" + gold)
					.append("金幣"));
		}
		viewTag.mIcon.setBackgroundResource(present.getIcon());
		// After the checks for numbers 6 and 7, state 0 shows the green 領取 button and state 1 the
		// disabled 已領取 button. Any other state shows the red 未完成 button.
		if (present.getNum() == 6) {
			viewTag.mDraw.setBackgroundResource(R.drawable.green_btn);
			viewTag.mDraw.setText("觀看");
		} else if (present.getNum() == 7) {
			viewTag.mDraw.setBackgroundResource(R.drawable.green_btn);
			viewTag.mDraw.setText("進入");
		} else if (present.getState() == 0) {
			viewTag.mDraw.setBackgroundResource(R.drawable.green_btn);
			viewTag.mDraw.setText("領取");
		} else if (present.getState() == 1) {
			viewTag.mDraw.setBackgroundResource(R.drawable.green_btn_disable);
			viewTag.mDraw.setText("已領取");
		} else {
			viewTag.mDraw.setBackgroundResource(R.drawable.red_btn);
			viewTag.mDraw.setText("未完成");
		}
		// The listener is reset on every bind, so a recycled button reports its current row. The
		// entry is read from mData when tapped, and the tap is forwarded whatever the entry's
		// state.
		viewTag.mDraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mItemClickListener) {
					mItemClickListener.onItemClick(mData.get(position));
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches the child views of one row so that rebinding avoids findViewById.
	 */
	class ItemViewTag {
		private RelativeLayout mItem;
		private ImageView mIcon;
		private TextView mExplain;
		private Button mDraw;

		public ItemViewTag(RelativeLayout item, ImageView icon,
				TextView explain, Button draw) {
			mItem = item;
			mIcon = icon;
			mExplain = explain;
			mDraw = draw;
		}
	}

	/**
	 * Implemented by the host to act on a tap of an entry's button; it receives the entry itself
	 * rather than its position.
	 */
	public interface OnItemClickListener {
		void onItemClick(Present present);
	}
}
