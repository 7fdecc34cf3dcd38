/*
 * Shows tally entries as list rows, each with its content, amount, time and a state icon. Rows are
 * recycled through a ViewHolder stored as the tag. The date and its line show only on the first
 * row of each run of equal time strings. Entries with the same time share one header only when
 * they sit next to each other in the list.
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

import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.TallyItem;

import java.util.List;

public class TallyItemAdapter extends BaseAdapter {
	private List<TallyItem> list;
	private LayoutInflater mInflater;

	public TallyItemAdapter(Context context, List<TallyItem> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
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
		TallyItem topic = list.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_tally, parent, false);
			ViewHolder vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.mItemTallyTitle.setText(topic.getContent());
		// Concatenating with an empty string turns the money value into its text form.
		holder.mItemTallyAmount.setText(topic.getMoney() + "");
		holder.mItemTallyDate.setText(topic.getTime());
		// Compares each row's time with the row before it: for times a, a, b the header shows on
		// rows 0 and 2 and hides on row 1. Every branch sets visibility because a recycled row may
		// still carry the other state.
		if (position > 0) {
			if (!list.get(position).getTime()
					.equals(list.get(position - 1).getTime())) {
				holder.mItemTallyDate.setVisibility(View.VISIBLE);
				holder.mItemTallyLine.setVisibility(View.VISIBLE);
			} else {
				holder.mItemTallyDate.setVisibility(View.GONE);
				holder.mItemTallyLine.setVisibility(View.GONE);
			}
		} else {
			holder.mItemTallyDate.setVisibility(View.VISIBLE);
			holder.mItemTallyLine.setVisibility(View.VISIBLE);
		}
		// States "0", "1" and "3"/"4" (欠我, 我欠) pick the income, pay and debt icons.
		if (topic.getState().equals("0")) {
			holder.mItemTallyTag.setImageResource(R.drawable.ic_income);
		} else if (topic.getState().equals("1")) {
			holder.mItemTallyTag.setImageResource(R.drawable.ic_pay);
		} else if (topic.getState().equals("3") || topic.getState().equals("4")) {
			holder.mItemTallyTag.setImageResource(R.drawable.ic_debt);
		}
		// A state outside those listed sets no icon, so the row keeps whatever icon it showed
		// before it was recycled.
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.item_tally_date)
		TextView mItemTallyDate;
		@InjectView(R.id.item_tally_line)
		View mItemTallyLine;
		@InjectView(R.id.item_tally_tag)
		ImageView mItemTallyTag;
		@InjectView(R.id.item_tally_title)
		TextView mItemTallyTitle;
		@InjectView(R.id.item_tally_amount)
		TextView mItemTallyAmount;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
