/*
 * Renders a list of YouHuiJDetail coupons, one inflated yhj_lingqu_tab_item row each, and reuses
 * rows through a YhjViewHolder stored as the view's tag. getView reads the item at the position
 * and writes its amount, title, dates and a claimed or unclaimed image into the holder's views.
 * The nested holders bind their fields through ButterKnife when constructed.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.YouHuiJDetail;

import java.util.List;

/**
 * Shows one row per YouHuiJDetail with its money, title, dates and a state image. entId is stored
 * but not read.
 */
public class YhjLingQuAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<YouHuiJDetail> list;
	private Context context;
	private String entId; // 商家id

	public YhjLingQuAdapter(Context context, List<YouHuiJDetail> list,
			String entId) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
		this.entId = entId;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids are not stable across list changes.
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YouHuiJDetail yhj = list.get(position);
		YhjViewHolder holder;
		// Only a fresh row is inflated and bound; a recycled convertView already carries its
		// holder in the tag, which saves repeated id lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.yhj_lingqu_tab_item, null,
					false);
			holder = new YhjViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (YhjViewHolder) convertView.getTag();
		}
		// Appends the yuan sign to the amount, e.g. 5 becomes "5元".
		holder.yhjMoney.setText(yhj.getMoney() + "元");
		holder.yhjInfo.setText(yhj.getTitle());
		holder.yhjUseTime.setText(yhj.getDates());
		String isLingqu = yhj.getState(); // 状态：0未领取 1已领取
		// Only the exact string "0" shows the claimable image; "1", null or any other value show
		// the claimed one, and both branches set the image so a recycled row keeps no stale state.
		if ("0".equals(isLingqu)) {
			holder.yhjLingQuIamge.setImageResource(R.drawable.yhj_lq);
		} else {
			holder.yhjLingQuIamge.setImageResource(R.drawable.yhj_ylq);
		}
		return convertView;
	}

	static class BottomViewHolder {
		@InjectView(R.id.tuanlist_poi_total_num)
		TextView mTuanlistPoiTotalNum;

		@InjectView(R.id.poiLayout_bottom)
		RelativeLayout mPoiLayoutBottom;

		BottomViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	static class YhjViewHolder {
		@InjectView(R.id.yhj_money)
		TextView yhjMoney;
		@InjectView(R.id.yhj_information)
		TextView yhjInfo;
		@InjectView(R.id.yhj_user_time)
		TextView yhjUseTime;
		@InjectView(R.id.yhj_img_lingqu)
		ImageView yhjLingQuIamge;
		@InjectView(R.id.yhj_item_rl)
		RelativeLayout yhjRelative;

		YhjViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	static class HeaderViewHolder {
		@InjectView(R.id.tuanlist_poi_store_name)
		TextView mTuanlistPoiStoreName;

		HeaderViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	static class ViewHolder {
		@InjectView(R.id.poiLayout)
		LinearLayout mPoiLayout;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
