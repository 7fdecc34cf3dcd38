/*
 * Shows a list of Category entries as text cells, one name per cell. grid_text_item is inflated
 * only when no view is passed back for reuse.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Category;

import java.util.List;

/**
 * 更多分类里一个大类的小类网格：每格一个小类名
 */
public class CategoryTypeAdapter extends BaseAdapter {

	private Context context;
	private List<Category> list;

	public CategoryTypeAdapter(Context context, List<Category> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// The reused view is cast straight to TextView, so grid_text_item must have a TextView as
		// its root.
		TextView text = (TextView) convertView;
		if (text == null) {
			text = (TextView) LayoutInflater.from(context).inflate(R.layout.grid_text_item, parent, false);
		}
		text.setText(list.get(position).getName());
		return text;
	}
}
