/*
 * A GridView that reports the full height of all its rows.
 */
package com.norrolio.youyibao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在滚动视图里的 GridView：高度展开到能放下所有格子
 */
public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large bound lets GridView measure every row. The >> 2 keeps that
		// size inside the 30 bits a MeasureSpec holds for size.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
