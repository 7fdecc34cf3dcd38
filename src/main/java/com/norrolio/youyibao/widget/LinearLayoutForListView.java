/*
 * Lays out every row of an adapter at once in a vertical LinearLayout, with no scrolling and no
 * view recycling.
 */
package com.norrolio.youyibao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 不滚动的列表：把适配器的每一行竖着放进来；点击某行时，监听收到的 View 的 id 就是它的位置
 */
public class LinearLayoutForListView extends LinearLayout {

	private OnClickListener onClickListener;

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** 在 setAdapter 之前设置 */
	public void setOnclickLinstener(OnClickListener listener) {
		this.onClickListener = listener;
	}

	/** 重新放入所有行 */
	public void setAdapter(BaseAdapter adapter) {
		removeAllViews();
		// Each call rebuilds all rows from scratch, so adapter changes appear only after
		// setAdapter is called again.
		for (int i = 0; i < adapter.getCount(); i++) {
			// getView receives null as the convertView, so the adapter builds a fresh row for each
			// position.
			View row = adapter.getView(i, null, this);
			row.setId(i);
			if (onClickListener != null) {
				row.setOnClickListener(onClickListener);
			}
			addView(row);
		}
	}
}
