/*
 * Builds rows for a fixed set of six Clothes entries, each with an icon, a fixed caption, a star
 * rating and one button. The constructor creates the entries with their state taken from
 * SecretaryUtil.getCostumeState. On every bind, getView compares each entry's number with
 * SecretaryUtil.getCurrentClothes() to choose the button look. A button tap passes the row's entry
 * to the registered OnItemClickListener.
 */
package com.privario.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannelix.koz.R;
import com.privario.app.apputils.SecretaryUtil;
import com.privario.app.model.Clothes;

import java.util.ArrayList;
import java.util.List;

public class ClothesListAdapter extends BaseAdapter {
	private List<Clothes> mData = new ArrayList<Clothes>();
	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mItemClickListener;

	public ClothesListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		initData();
	}

	/**
	 * Entries are added out of key order (00, 02, 05, 03, 04, 01), and getItem and getView index
	 * by this list order, so position 5 is costume_01. To reorder the rows, reorder these calls.
	 */
	private void initData() {
		Clothes clothes = new Clothes(R.drawable.clothes00, "costume_00", 0,
				SecretaryUtil.getCostumeState("costume_00"), 0, 0);
		mData.add(clothes);
		Clothes clothes1 = new Clothes(R.drawable.clothes02, "costume_02", 2,
				SecretaryUtil.getCostumeState("costume_02"), 10, 500);
		mData.add(clothes1);
		Clothes clothes2 = new Clothes(R.drawable.clothes05, "costume_05", 5,
				SecretaryUtil.getCostumeState("costume_05"), 20, 1000);
		mData.add(clothes2);
		Clothes clothes3 = new Clothes(R.drawable.clothes03, "costume_03", 3,
				SecretaryUtil.getCostumeState("costume_03"), 30, 1800);
		mData.add(clothes3);
		Clothes clothes4 = new Clothes(R.drawable.clothes04, "costume_04", 4,
				SecretaryUtil.getCostumeState("costume_04"), 40, 2500);
		mData.add(clothes4);
		Clothes clothes5 = new Clothes(R.drawable.clothes01, "costume_01", 1,
				SecretaryUtil.getCostumeState("costume_01"), 50, 3000);
		mData.add(clothes5);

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
		// A new row is inflated and its five child views are looked up once, then stored as the
		// tag. Recycled rows reuse that holder, so the row layout must keep all these ids.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_clothes, null);
			viewTag = new ItemViewTag(
					(RelativeLayout) convertView.findViewById(R.id.item),
					(ImageView) convertView.findViewById(R.id.grid_icon),
					(TextView) convertView.findViewById(R.id.lb_goodwill),
					(Button) convertView.findViewById(R.id.btn_buy),
					(RatingBar) convertView.findViewById(R.id.small_ratingbar));
			convertView.setTag(viewTag);
		} else {
			viewTag = (ItemViewTag) convertView.getTag();
		}
		// 設置資源
		Clothes clothes = mData.get(position);
		// The caption is the same text for every row; only the icon, button and rating change per
		// entry.
		viewTag.mGoodwill.setText("使用所需好感度");
		viewTag.mIcon.setBackgroundResource(clothes.getIcon());
		// The current-clothes check wins over the stored state, so the item being worn always
		// shows the disabled 使用中 button. An owned item (state 1) shows 使用, and anything else shows
		// its price, for example 購買\n500金幣.
		if (clothes.getNum() == SecretaryUtil.getCurrentClothes()) {
			viewTag.mBuy.setBackgroundResource(R.drawable.green_btn_disable);
			viewTag.mBuy.setText("使用中");
		} else if (clothes.getState() == 1) {
			viewTag.mBuy.setBackgroundResource(R.drawable.green_btn);
			viewTag.mBuy.setText("使用");
		} else {
			viewTag.mBuy.setBackgroundResource(R.drawable.red_btn);
			viewTag.mBuy.setText(new StringBuffer().append("購買\n")
					.append(clothes.getGold()).append("金幣"));
		}
		// Goodwill is divided by ten for the star rating, so a goodwill of 30 shows as 3 stars and
		// a goodwill of 0 shows none.
		viewTag.mRating.setRating(clothes.getGoodwill() / 10);
		// The listener is replaced on each bind, so a recycled button always reports the row it
		// currently displays. mData is read at tap time with the captured position.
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
	 * Caches the child views of one row so that rebinding skips the view lookups.
	 */
	class ItemViewTag {
		private RelativeLayout mItem;
		private ImageView mIcon;
		private TextView mGoodwill;
		private Button mBuy;
		private RatingBar mRating;

		public ItemViewTag(RelativeLayout item, ImageView icon,
				TextView goodwill, Button buy, RatingBar rating) {
			mItem = item;
			mIcon = icon;
			mGoodwill = goodwill;
			mBuy = buy;
			mRating = rating;
		}
	}

	/**
	 * Implemented by the host to handle a tap on an entry's button.
	 */
	public interface OnItemClickListener {
		void onItemClick(Clothes clothes);
	}
}
