/*
 * Two-level picker shown as a drop-down popup. Two side-by-side lists share the width: the left
 * shows the top items, and the right, hidden until needed, shows the children of the tapped top
 * item. items and children back the two adapters, so they are changed in place and then
 * notifyDataSetChanged is called. Selecting a leaf records its name, reports pid, id and name, and
 * dismisses; every dismissal, including an outside tap, then calls the listener's dismiss.
 */
package com.norrolio.arad.widget.compoundselector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉的两级选择窗：左边一级，右边是点中的一级项的下级。没有下级的一级项和下级项点了就选中，
 * 选中后告诉 OnSelectedListener 并关窗；窗关上时调用它的 dismiss()
 */
public class SelectorPopUpWindow extends PopupWindow {

	public interface OnSelectedListener {
		void onSelected(String pid, String id, String name);

		void dismiss();
	}

	/** 一项：选中时报告的 pid、id 和名字，以及下级 */
	public static class Item {
		public String pid;
		public String id;
		public String name;
		/**
		 * An empty children list makes the item selectable directly from the first column.
		 */
		public List<Item> children = new ArrayList<Item>();

		public Item(String pid, String id, String name) {
			this.pid = pid;
			this.id = id;
			this.name = name;
		}

		@Override
		public String toString() {
			// ArrayAdapter shows toString, so the name is what each row displays.
			return name;
		}
	}

	/**
	 * Backing list of firstAdapter; setItems refills it in place so the adapter keeps its
	 * reference.
	 */
	private List<Item> items = new ArrayList<Item>();
	/**
	 * Backing list of secondAdapter, refilled from the tapped item's children.
	 */
	private List<Item> children = new ArrayList<Item>();
	private ListView firstList;
	private ListView secondList;
	private ArrayAdapter<Item> firstAdapter;
	private ArrayAdapter<Item> secondAdapter;
	private OnSelectedListener listener;
	private String curentName;

	public SelectorPopUpWindow(Context context) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		firstList = new ListView(context);
		secondList = new ListView(context);
		secondList.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
		secondList.setVisibility(View.GONE);
		// Zero widths with equal weights split the popup in half; while the second list is GONE,
		// the first takes the full width.
		layout.addView(firstList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(secondList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		// Single choice with the activated row layout highlights the chosen top item.
		firstList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		firstAdapter = new ArrayAdapter<Item>(context, android.R.layout.simple_list_item_activated_1, items);
		secondAdapter = new ArrayAdapter<Item>(context, android.R.layout.simple_list_item_1, children);
		firstList.setAdapter(firstAdapter);
		secondList.setAdapter(secondAdapter);
		firstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Item item = items.get(position);
				if (item.children.isEmpty()) {
					select(item);
				} else {
					// The tapped item's children are copied in, so clearing this list never
					// empties the Item's own list.
					children.clear();
					children.addAll(item.children);
					secondAdapter.notifyDataSetChanged();
					secondList.setVisibility(View.VISIBLE);
				}
			}
		});
		secondList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				select(children.get(position));
			}
		});

		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// With focus, outside touches and a background all set, an outside tap or the back key
		// closes the popup.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (listener != null) {
					listener.dismiss();
				}
			}
		});
	}

	/** 换成新的一级项（带下级） */
	protected void setItems(List<Item> list) {
		items.clear();
		items.addAll(list);
		firstAdapter.notifyDataSetChanged();
		// Old children are cleared and the second column hidden so no stale sub-list remains from
		// the previous items.
		children.clear();
		secondAdapter.notifyDataSetChanged();
		secondList.setVisibility(View.GONE);
	}

	private void select(Item item) {
		// The name is stored before dismiss so getCurentName reflects this choice.
		curentName = item.name;
		if (listener != null) {
			listener.onSelected(item.pid, item.id, item.name);
		}
		// dismiss fires the OnDismissListener, so the listener's dismiss runs after onSelected.
		dismiss();
	}

	public void setOnSelectedListener(OnSelectedListener listener) {
		this.listener = listener;
	}

	/** 标出第 position 个一级项 */
	public void setItemChecked(int position) {
		// This only marks the row; it reports no selection and leaves curentName unchanged.
		firstList.setItemChecked(position, true);
	}

	/** 选中项的名字，还没选过时为 null */
	public String getCurentName() {
		return curentName;
	}

	/** 在 anchor 下面弹出 */
	public void showPopupwindow(View anchor) {
		showAsDropDown(anchor);
	}
}
