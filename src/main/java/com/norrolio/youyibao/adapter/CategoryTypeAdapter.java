package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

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
		TextView text = (TextView) convertView;
		if (text == null) {
			text = new TextView(context);
			text.setGravity(Gravity.CENTER);
			text.setPadding(0, 24, 0, 24);
			text.setBackgroundColor(0xFFF2F2F2);
			text.setTextColor(0xFF333333);
			text.setTextSize(14);
		}
		text.setText(list.get(position).getName());
		return text;
	}
}
