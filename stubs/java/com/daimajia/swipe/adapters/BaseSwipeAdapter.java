/*
 * Stand-in for the AndroidSwipeLayout library's BaseSwipeAdapter: a row is built by
 * generateView only when there is none to reuse, and filled by fillValues on every bind.
 */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseSwipeAdapter extends BaseAdapter {

	/** 行内SwipeLayout的id */
	public abstract int getSwipeLayoutResourceId(int position);

	public abstract View generateView(int position, ViewGroup parent);

	public abstract void fillValues(int position, View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = generateView(position, parent);
		}
		fillValues(position, view);
		return view;
	}
}
