/*
 * Lists enterprises, and each row holds a header with the enterprise title followed by one child
 * view per coupon detail in its data list. getView reuses the outer row and its LinearLayout
 * container through a ViewHolder tag. It clears the container and inflates a fresh header and
 * fresh child views on every bind. Each child shows the money with a yuan suffix, the title with
 * the fact count, and the dates.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.YhjEnterprise;
import com.norrolio.youyibao.bean.YouHuiJDetail;

import java.util.List;

public class YhjAdapter extends BaseAdapter {
	private List<YhjEnterprise> list;
	private LayoutInflater mInflater;
	private Context context;

	public YhjAdapter(Context context, List<YhjEnterprise> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		YhjEnterprise topic = list.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.tuanlist_poi_item_layout,
					parent, false);
			ViewHolder vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();

		// A recycled row still holds the header and children of the position it last showed.
		// Without this clear, the container would grow on every bind.
		holder.mPoiLayout.removeAllViews();

		// With a null parent, the head layout's root layout attributes are not applied, and
		// addView gives the head the container's default layout params.
		View headView = mInflater.inflate(R.layout.yhj_head, null, false);
		HeaderViewHolder hvh = new HeaderViewHolder(headView);
		headView.setTag(hvh);

		hvh.mTuanlistPoiStoreName.setText(topic.getTitle());

		holder.mPoiLayout.addView(headView);

		// getDataList is read again on each pass. A bean with three details adds three child views
		// after the header, and an empty list leaves only the header.
		for (int i = 0; i < topic.getDataList().size(); i++) {
			YouHuiJDetail childInfo = topic.getDataList().get(i);
			View childView = mInflater.inflate(R.layout.yhj_tab_item, null,
					false);
			YhjViewHolder cvh = new YhjViewHolder(childView);
			childView.setTag(cvh);

			cvh.yhjMoney.setText(childInfo.getMoney() + "元");
			cvh.yhjInfo.setText(childInfo.getTitle()+" "+childInfo.getFactNum());
			cvh.yhjUseTime.setText(childInfo.getDates());
			cvh.yhjRelative.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});

			holder.mPoiLayout.addView(childView);
		}

		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.poiLayout)
		LinearLayout mPoiLayout;

		ViewHolder(View view) {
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

	static class YhjViewHolder {
		@InjectView(R.id.yhj_money)
		TextView yhjMoney;
		@InjectView(R.id.yhj_information)
		TextView yhjInfo;
		@InjectView(R.id.yhj_user_time)
		TextView yhjUseTime;
		@InjectView(R.id.yhj_item_rl)
		RelativeLayout yhjRelative;

		YhjViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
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
}
