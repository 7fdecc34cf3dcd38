/*
 * Implemented by list entries that need an index key and a display label.
 */
package com.norrolio.arad.indexableListView.widget;

/**
 * 索引列表的一项：getItemForIndex 的首字母决定它在哪个字母下，getDisplayInfo 是显示的文字
 */
public interface ContactItemInterface {

	String getItemForIndex();

	String getDisplayInfo();
}
