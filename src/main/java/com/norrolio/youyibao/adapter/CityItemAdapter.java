/*
 * Lists HomeType entries as text cells that show their names. It follows the same pattern as
 * CategoryTypeAdapter: grid_text_item is inflated only when no view is passed back, and a null
 * list is empty.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.HomeType;

import java.util.List;

/**
 * 城市弹窗里的区域格子，显示名称
 */
public class CityItemAdapter extends BaseAdapter {
	private Context context;
	private List<HomeType> list;

	public CityItemAdapter(Context context, List<HomeType> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list means no cells.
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
		// The passed-back view is cast to TextView, so grid_text_item's root must be a TextView.
		TextView text = (TextView) view;
		if (text == null) {
			text = (TextView) LayoutInflater.from(context).inflate(R.layout.grid_text_item, viewGroup, false);
		}
		// Only the name is shown; other HomeType fields such as selected and image are not used
		// here.
		text.setText(list.get(i).getName());
		return text;
	}
}
