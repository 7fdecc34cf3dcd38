/*
 * Fills the sort selector from the shared sort list held by AppHolder.
 */
package com.norrolio.youyibao.widget;

import android.content.Context;

import com.norrolio.arad.widget.compoundselector.SelectorPopUpWindow;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序选择窗：选中的排序报告为 pid
 */
public class SelectorSortWindow extends SelectorPopUpWindow {

	public SelectorSortWindow(Context context) {
		super(context);
	}

	/** 从 AppHolder.sort 重新填 */
	public void updateData() {
		List<Item> list = new ArrayList<Item>();
		for (Category c : AppHolder.getInstance().sort) {
			// The id goes in the first slot and the second is null, matching the top-level items
			// of the shop-type window.
			list.add(new Item(c.getId(), null, c.getName()));
		}
		setItems(list);
	}
}
