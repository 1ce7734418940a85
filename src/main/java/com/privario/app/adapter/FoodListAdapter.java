/*
 * Shows five fixed Food entries, each row with an icon, a goodwill line, a cost line and a button
 * that always reads 使用. Unlike the other lists, no state is read from SecretaryUtil and the button
 * look never changes. A tap simply forwards the row's entry to the registered OnItemClickListener.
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
import com.privario.app.model.Food;

import java.util.ArrayList;
import java.util.List;

public class FoodListAdapter extends BaseAdapter {
	private List<Food> mData = new ArrayList<Food>();
	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mItemClickListener;

	public FoodListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}

	/**
	 * The entries are fixed at construction, and their list index is the position used by getItem,
	 * getView and the click handler.
	 */
	private void initData() {

		Food food = new Food(R.drawable.food00, "food00", 0, 0, 5, 5);
		mData.add(food);
		Food food1 = new Food(R.drawable.food01, "food01", 1, 0, 10, 10);
		mData.add(food1);
		Food food2 = new Food(R.drawable.food02, "food02", 2, 0, 20, 20);
		mData.add(food2);
		Food food3 = new Food(R.drawable.food03, "food03", 3, 0, 0, 10);
		mData.add(food3);
		Food food4 = new Food(R.drawable.food04, "food04", 4, 0, 50, 100);
		mData.add(food4);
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
		if (convertView == null) {
			// Views are inflated and looked up only when no recycled row is offered; otherwise the
			// cached holder is read back from the tag.
			convertView = mInflater.inflate(R.layout.item_food, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_goodwill),
					(TextView) convertView.findViewById(R.id.lb_gold),
					(Button) convertView.findViewById(R.id.btn_buy));
			convertView.setTag(viewTag);
		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		// 設置資源
		Food food = mData.get(position);
		// The entry numbered 3 shows the fixed label 甜蜜藥水 in place of a goodwill bonus. Every
		// other entry shows its goodwill, so a goodwill of 20 reads 好感度+20.
		if (food.getNum() == 3) {
			viewTag.mGoodwill.setText("甜蜜藥水");
		} else {
			viewTag.mGoodwill.setText("好感度" + "+" + food.getGoodwill());
		}

		// Built from the entry's gold, so a gold of 100 reads 需花費100金幣.
		viewTag.mGold.setText("需花費" + food.getGold() + "金幣");

		viewTag.mIcon.setBackgroundResource(food.getIcon());
		viewTag.mBuy.setText("使用");
		// A fresh listener on each bind keeps a recycled button tied to its current position, and
		// the entry is looked up when tapped.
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

	class ItemViewTag {
		private RelativeLayout mItem;
		private ImageView mIcon;
		private TextView mGoodwill;
		private TextView mGold;
		private Button mBuy;

		public ItemViewTag(RelativeLayout item, ImageView icon,
				TextView goodwill, TextView gold, Button buy) {
			mItem = item;
			mIcon = icon;
			mGoodwill = goodwill;
			mGold = gold;
			mBuy = buy;

		}
	}

	public interface OnItemClickListener {
		void onItemClick(Food food);
	}
}
