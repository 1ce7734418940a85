/*
 * Supplies a fixed list of seven Bg entries to an adapter view and builds one row per entry with
 * an icon, a label and one button. The entries are created once in the constructor, each holding a
 * state fetched from SecretaryUtil.getBgState. getView asks SecretaryUtil for the current
 * background on every bind, so the button follows the latest choice. A button tap hands that row's
 * entry to the registered OnItemClickListener.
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
import com.privario.app.model.Bg;

import java.util.ArrayList;
import java.util.List;

public class BgListAdapter extends BaseAdapter {
	/**
	 * Filled only by initData; its order is both the display order and the position index that
	 * getItem, getView and the click handler use.
	 */
	private List<Bg> mData = new ArrayList<Bg>();
	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mItemClickListener;

	public BgListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		// Each entry's state is read here once; getView uses the state stored in the entry rather
		// than asking SecretaryUtil again.
		initData();
	}

	private void initData() {
		Bg bg = new Bg(R.drawable.bg00, 0, "bg_00", "臥室", SecretaryUtil
				.getBgState("bg_00"), 0);
		mData.add(bg);
		Bg bg1 = new Bg(R.drawable.bg01, 1, "bg_01", "教室", SecretaryUtil
				.getBgState("bg_01"), 20);
		mData.add(bg1);
		Bg bg2 = new Bg(R.drawable.bg02, 2, "bg_02", "遊樂場", SecretaryUtil
				.getBgState("bg_02"), 200);
		mData.add(bg2);
		Bg bg3 = new Bg(R.drawable.bg03, 3, "bg_03", "櫻花林", SecretaryUtil
				.getBgState("bg_03"), 200);
		mData.add(bg3);
		Bg bg4 = new Bg(R.drawable.bg04, 4, "bg_04", "公園", SecretaryUtil
				.getBgState("bg_04"), 200);
		mData.add(bg4);
	Bg bg5 = new Bg(R.drawable.bg05, 5, "bg_05", "公司走廊", SecretaryUtil
			.getBgState("bg_05"), 200);
	mData.add(bg5);
		Bg bg6 = new Bg(R.drawable.bg06, 6, "bg_06", "海灘", SecretaryUtil
				.getBgState("bg_06"), 200);
		mData.add(bg6);
	}

	/**
	 * If this is never called, taps are ignored, because the click handler checks for null first.
	 */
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
		// Inflating and child lookups happen only for a new row; a recycled row gets its holder
		// back from the tag set below.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_bg, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_explain),
					(Button) convertView.findViewById(R.id.btn_buy));
			convertView.setTag(viewTag);
		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		// 設置資源
		Bg bg = mData.get(position);
		viewTag.mIcon.setBackgroundResource(bg.getIcon());
		viewTag.mExplain.setText(bg.getExplain());
		// The current-background check comes first, so the entry in use shows 使用中 even when its
		// state is 1. Otherwise state 1 shows 使用, and any other state shows a buy label built from
		// the entry's gold; for example, 200 gives 購買\n200金幣.
		if (bg.getNum() == SecretaryUtil.getCurrentBg()) {
			viewTag.mBuy.setBackgroundResource(R.drawable.green_btn_disable);
			viewTag.mBuy.setText("使用中");
		} else if (bg.getState() == 1) {
			viewTag.mBuy.setBackgroundResource(R.drawable.green_btn);
			viewTag.mBuy.setText("使用");
		} else {
			viewTag.mBuy.setBackgroundResource(R.drawable.red_btn);
			viewTag.mBuy.setText(new StringBuffer().append("購買\n")
					.append(bg.getGold()).append("金幣"));
		}
		// A new listener is set on every bind, so a recycled button reports the row it now shows.
		// The entry is fetched from mData at tap time using the captured position.
		viewTag.mBuy.setOnClickListener(new View.OnClickListener() {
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
	 * Caches the child views so that a recycled row skips findViewById.
	 */
	class ItemViewTag {
		private RelativeLayout mItem;
		private ImageView mIcon;
		private TextView mExplain;
		private Button mBuy;

		public ItemViewTag(RelativeLayout item, ImageView icon,
				TextView explain, Button buy) {
			mItem = item;
			mIcon = icon;
			mExplain = explain;
			mBuy = buy;
		}
	}

	public interface OnItemClickListener {
		void onItemClick(Bg bg);
	}
}
