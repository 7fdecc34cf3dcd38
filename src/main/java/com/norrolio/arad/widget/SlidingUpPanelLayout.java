/*
 * ViewGroup that fills its space with the first child and overlays the second as a bottom panel.
 * Tapping the drag view toggles expanded and requests a new layout. When collapsed, the panel's
 * top sits dragView's height above the bottom; when expanded, it sits the panel's full measured
 * height above it.
 */
package com.norrolio.arad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 两个子视图：第一个占满，第二个是从底部拉起的面板。收起时只露出面板的拖动条
 * (setDragView)，点拖动条展开或收起。
 */
public class SlidingUpPanelLayout extends ViewGroup {

	private View dragView;
	private boolean expanded;

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 面板上露出并可点击的部分 */
	public void setDragView(View view) {
		dragView = view;
		dragView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				expanded = !expanded;
				requestLayout();
			}
		});
	}

	/** 收起面板 */
	public void collapsePane() {
		expanded = false;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		// The panel gets the full height so it can cover the main view when expanded. If dragView
		// is inside the panel, this pass gives it the height that collapsedHeight reads next.
		if (getChildCount() > 1) {
			getChildAt(1).measure(w, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		// The main view is shortened by the visible strip so the collapsed panel does not hide its
		// bottom.
		getChildAt(0).measure(w, MeasureSpec.makeMeasureSpec(height - collapsedHeight(), MeasureSpec.EXACTLY));
	}

	private int collapsedHeight() {
		return dragView == null ? 0 : dragView.getMeasuredHeight();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		View main = getChildAt(0);
		main.layout(0, 0, r - l, main.getMeasuredHeight());
		if (getChildCount() > 1) {
			View panel = getChildAt(1);
			// For example, with height 1000, panel 600 and drag view 80, the expanded top is 400
			// and the collapsed top is 920.
			int top = expanded ? height - panel.getMeasuredHeight() : height - collapsedHeight();
			panel.layout(0, top, r - l, top + panel.getMeasuredHeight());
		}
	}
}
