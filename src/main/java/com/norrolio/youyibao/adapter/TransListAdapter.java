/*
 * Shows TransPlan entries as rows of title and content built from trans_plan_item. setData swaps
 * the backing list but does not notify the view, so notifyDataSetChanged must follow it for the
 * rows to change.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.TransPlan;

import java.util.List;

/**
 * 路线方案的列表：标题和步骤
 */
public class TransListAdapter extends BaseAdapter {
	private Context context;
	private List<TransPlan> list;

	public TransListAdapter(Context context, List<TransPlan> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Replaces the list; null is accepted, and getCount then reports zero rows.
	 */
	public void setData(List<TransPlan> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// A reused view keeps its layout, and both texts are overwritten below, so nothing from
		// its earlier row stays.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.trans_plan_item, viewGroup, false);
		}
		((TextView) view.findViewById(R.id.trans_plan_title)).setText(list.get(i).getTitle());
		((TextView) view.findViewById(R.id.trans_plan_content)).setText(list.get(i).getContent());
		return view;
	}
}
