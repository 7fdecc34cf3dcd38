/*
 * Fills the area selector from the shared area list held by AppHolder.
 */
package com.norrolio.youyibao.widget;

import android.content.Context;

import com.norrolio.arad.widget.compoundselector.SelectorPopUpWindow;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域选择窗：选中的区域报告为 id
 */
public class SelectorAreaWindow extends SelectorPopUpWindow {

	public SelectorAreaWindow(Context context) {
		super(context);
	}

	/** 从 AppHolder.area 重新填 */
	public void updateData() {
		// Built afresh from the current AppHolder.area on each call; nothing is cached between
		// calls.
		List<Item> list = new ArrayList<Item>();
		for (Category c : AppHolder.getInstance().area) {
			// The id goes in the second slot and the first is left null, unlike the sort window,
			// which fills the first.
			list.add(new Item(null, c.getId(), c.getName()));
		}
		setItems(list);
	}
}
