/*
 * ListView that reuses setFastScrollEnabled to toggle its own index bar instead of the platform
 * fast scroller. Sections from a SectionIndexer adapter are drawn in a column at the right edge. A
 * touch that starts in that column is captured until release and jumps the list to the touched
 * section.
 */
package com.norrolio.arad.indexableListView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * 带字母索引条的列表：setFastScrollEnabled(true) 后在右边竖排画出适配器（SectionIndexer）的分组，
 * 按住或滑过某个分组时跳到它的第一项
 */
public class IndexableListView extends ListView {

	private boolean indexBar;
	private boolean tracking;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF888888);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().density);
	}

	@Override
	public void setFastScrollEnabled(boolean enabled) {
		indexBar = enabled;
		invalidate();
	}

	private Object[] sections() {
		ListAdapter adapter = getAdapter();
		// An adapter that is not a SectionIndexer, or that returns null, gives an empty array,
		// which hides the bar.
		Object[] sections = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
		return sections == null ? new Object[0] : sections;
	}

	private float barWidth() {
		return 24 * getResources().getDisplayMetrics().density;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		Object[] sections = sections();
		if (!indexBar || sections.length == 0) {
			return;
		}
		// Each slot is at most 1/20 of the height, so a few sections stay compact at the top. For
		// example, 5 sections on a 1000px view get 50px each.
		float step = getHeight() / (float) Math.max(sections.length, 20);
		float x = getWidth() - barWidth() / 2;
		for (int i = 0; i < sections.length; i++) {
			// The baseline is offset by half the slot plus half the text size to roughly centre
			// each label in its slot.
			canvas.drawText(sections[i].toString(), x, step * i + (step + paint.getTextSize()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		Object[] sections = sections();
		if (indexBar && sections.length > 0) {
			int action = ev.getActionMasked();
			// Only a press inside the bar's width starts tracking; touches elsewhere scroll the
			// list normally.
			if (action == MotionEvent.ACTION_DOWN && ev.getX() >= getWidth() - barWidth()) {
				tracking = true;
			}
			if (tracking) {
				float step = getHeight() / (float) Math.max(sections.length, 20);
				// The same slot height used for drawing maps y to a section, clamped to the valid
				// range. For example, y = 120 with 50px slots selects section 2.
				int section = Math.max(0, Math.min(sections.length - 1, (int) (ev.getY() / step)));
				setSelection(((SectionIndexer) getAdapter()).getPositionForSection(section));
				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					tracking = false;
				}
				// Every event is consumed while tracking, which keeps the list from scrolling
				// under the finger.
				return true;
			}
		}
		return super.onTouchEvent(ev);
	}
}
