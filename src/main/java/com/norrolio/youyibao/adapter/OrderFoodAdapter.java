/*
 * Lists food items with plus and minus buttons that change a per-row quantity. Each change is
 * announced on the app bus as an UpdateEvent carrying a price delta, the item id and the new
 * count. The count is kept only as the text of mFoodBtnNum, and each click parses it back with
 * Integer.valueOf.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.norrolio.arad.Arad;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.HomePage;
import com.norrolio.youyibao.event.UpdateEvent;

import java.util.List;

public class OrderFoodAdapter extends BaseAdapter {
	private LayoutInflater mInflater;

	private List<HomePage> list;

	public OrderFoodAdapter(Context context, List<HomePage> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View conertView, ViewGroup parent) {
		final HomePage topic = list.get(position);
		final ViewHolder holder;
		if (conertView == null) {
			conertView = mInflater.inflate(R.layout.food_list_item, parent, false);
			holder = new ViewHolder(conertView);
			conertView.setTag(holder);
		} else {
			holder = (ViewHolder) conertView.getTag();
		}
		holder.mFoodTitle.setText(topic.getTitle());
		holder.mFoodPrice.setText(topic.getPrice()+"元");
		// Listeners are replaced on every getView call, so they refer to the item now shown in
		// this row. For example, a count of 2 becomes 3, and the event carries the price, the id
		// and "3".
		holder.mFoodBtnPlus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int count = Integer.valueOf(holder.mFoodBtnNum.getText().toString());
				if (count>=0) {
					count++;
					holder.mFoodBtnNum.setText(count+"");
					Arad.bus.post(new UpdateEvent(topic.getPrice(),topic.getId(),count+""));
				}
			}
		});
		holder.mFoodBtnMinus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int count = Integer.valueOf(holder.mFoodBtnNum.getText().toString());
				// At zero the click returns without posting, so the count never goes below 0 and
				// no negative delta is sent. From 1 the count drops to 0 and the event carries
				// minus the price.
				if (count>0) {
					count--;
				}else {
					return;
				}
				holder.mFoodBtnNum.setText(count+"");
				Arad.bus.post(new UpdateEvent(-1*topic.getPrice(),topic.getId(),count+""));
			}
		});
		
		
		return conertView;
	}

	static class ViewHolder {
		@InjectView(R.id.food_title)
		TextView mFoodTitle;
		@InjectView(R.id.food_btn_minus)
		ImageView mFoodBtnMinus;
		@InjectView(R.id.food_btn_num)
		TextView mFoodBtnNum;
		@InjectView(R.id.food_btn_plus)
		ImageView mFoodBtnPlus;
		@InjectView(R.id.food_price)
		TextView mFoodPrice;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
