/*
 * Builds a two-level type list from AppHolder.shopType. Each top category becomes an item, and its
 * second list, if any, becomes that item's children.
 */
package com.norrolio.youyibao.widget;

import android.content.Context;

import com.norrolio.arad.widget.compoundselector.SelectorPopUpWindow;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家类型选择窗（两级）：选大类报告 (大类 id, null)，选小类报告 (大类 id, 小类 id)
 */
public class SelectorShopTypeWindow extends SelectorPopUpWindow {

	public SelectorShopTypeWindow(Context context) {
		super(context);
	}

	/** 从 AppHolder.shopType 重新填 */
	public void updateData() {
		List<Item> list = new ArrayList<Item>();
		for (Category c : AppHolder.getInstance().shopType) {
			Item item = new Item(c.getId(), null, c.getName());
			// A null second list leaves the item with no children. Each child carries its parent's
			// id in the first slot.
			if (c.getSecondList() != null) {
				for (Category second : c.getSecondList()) {
					item.children.add(new Item(c.getId(), second.getId(), second.getName()));
				}
			}
			list.add(item);
		}
		setItems(list);
	}
}
