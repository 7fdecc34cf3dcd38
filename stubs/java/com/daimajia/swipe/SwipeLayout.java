/*
 * Stand-in for the AndroidSwipeLayout library's SwipeLayout: the last child is the surface, the
 * children before it are the bottom views, laid at the right edge. Dragging or flinging the
 * surface to the left opens it to show them; close() slides it back. A tap on a closed row in a
 * list clicks the list item, as the library does.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Only the right edge can be swiped here, by a leftward drag, unlike the library, which also
 * offers left, top and bottom drag edges, swipe listeners and open() to reveal the bottom views
 * from code.
 */
public class SwipeLayout extends FrameLayout {

	public enum ShowMode {
		LayDown, PullOut
	}

	private ViewDragHelper mDragHelper;
	private ShowMode mShowMode = ShowMode.PullOut;
	private boolean mSwipeEnabled = true;
	private int mOffset;	// 表层的左边位置，0为关闭，负数为打开
	private float mDownX, mDownY;
	private int mTouchSlop;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				return mSwipeEnabled && child == getSurface();
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				return dragRange();
			}

			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				return Math.max(-dragRange(), Math.min(0, left));
			}

			@Override
			public int clampViewPositionVertical(View child, int top, int dy) {
				return child.getTop();
			}

			@Override
			public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
				mOffset = left;
				layoutBottoms();
				invalidate();
			}

			@Override
			public void onViewReleased(View child, float xvel, float yvel) {
				// 向左甩动或拖过一半则打开
				boolean open = xvel < 0 || (xvel == 0 && mOffset < -dragRange() / 2);
				if (mDragHelper.settleCapturedViewAt(open ? -dragRange() : 0, child.getTop())) {
					ViewCompat.postOnAnimation(SwipeLayout.this, mSettle);
				}
			}
		});
	}

	public void setShowMode(ShowMode mode) {
		mShowMode = mode;
		requestLayout();
	}

	public void setSwipeEnabled(boolean enabled) {
		mSwipeEnabled = enabled;
	}

	public void close() {
		View surface = getSurface();
		if (surface != null && mDragHelper.smoothSlideViewTo(surface, 0, surface.getTop())) {
			ViewCompat.postOnAnimation(this, mSettle);
		}
	}

	private View getSurface() {
		return getChildAt(getChildCount() - 1);
	}

	private int dragRange() {
		int range = 0;
		for (int i = 0; i < getChildCount() - 1; i++) {
			range = Math.max(range, getChildAt(i).getMeasuredWidth());
		}
		return range;
	}

	private void layoutBottoms() {
		View surface = getSurface();
		for (int i = 0; i < getChildCount() - 1; i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int left = mShowMode == ShowMode.PullOut ? surface.getRight() : getWidth() - width;
			child.layout(left, child.getTop(), left + width, child.getBottom());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		View surface = getSurface();
		if (surface != null) {
			surface.offsetLeftAndRight(mOffset - surface.getLeft());
			layoutBottoms();
		}
	}

	/** 每一帧滑动一步，直到停下 */
	private Runnable mSettle = new Runnable() {
		@Override
		public void run() {
			if (mDragHelper.continueSettling(false)) {
				ViewCompat.postOnAnimation(SwipeLayout.this, this);
			}
		}
	};

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			mDownY = ev.getY();
		}
		return mSwipeEnabled && mDragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mSwipeEnabled) {
			return super.onTouchEvent(event);
		}
		mDragHelper.processTouchEvent(event);
		float dx = Math.abs(event.getX() - mDownX);
		float dy = Math.abs(event.getY() - mDownY);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dx > mTouchSlop && dx > dy) {
			// 横向拖动时不让列表抢走事件
			getParent().requestDisallowInterceptTouchEvent(true);
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && dx < mTouchSlop && dy < mTouchSlop) {
			tap();
		}
		return true;
	}

	private void tap() {
		if (mOffset != 0) {
			close();
			return;
		}
		View row = this;
		ViewParent parent = getParent();
		while (parent instanceof View && !(parent instanceof AdapterView)) {
			row = (View) parent;
			parent = parent.getParent();
		}
		if (parent instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) parent;
			int position = list.getPositionForView(row);
			if (position != AdapterView.INVALID_POSITION) {
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
			}
		} else {
			performClick();
		}
	}
}
