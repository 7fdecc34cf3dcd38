/*
 * Adapts ContactItemInterface items to rows that show a section label and a display name. It also
 * implements SectionIndexer, so a fast-scroll index can jump by first letter. All grouping comes
 * from letter, which upper-cases the first character of getItemForIndex and puts anything outside
 * A to Z under #. Sections are rebuilt from the whole list on every call, in the order letters
 * first appear, so items must already be sorted by that key for each letter to form one run.
 */
package com.norrolio.youyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.norrolio.arad.indexableListView.widget.ContactItemInterface;
import com.norrolio.youyibao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：按拼音首字母分组，每组第一行带字母标题；搜索模式下不分组
 */
public class CityAdapter extends ArrayAdapter<ContactItemInterface> implements SectionIndexer {

	private int resource;
	/**
	 * While true, rows hide their letter labels and getSections returns an empty array.
	 */
	private boolean inSearchMode = false;

	public CityAdapter(Context context, int resource, List<ContactItemInterface> items) {
		super(context, resource, items);
		this.resource = resource;
	}

	public void setInSearchMode(boolean inSearchMode) {
		this.inSearchMode = inSearchMode;
	}

	/** 拼音的首字母，不是字母的归到 # */
	private String letter(int position) {
		String index = getItem(position).getItemForIndex();
		// Example: "beijing" gives 'B'; null or an empty key gives '#'; "1st" gives '1', which the
		// next line turns into "#".
		char c = index == null || index.isEmpty() ? '#' : Character.toUpperCase(index.charAt(0));
		return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
		TextView section = (TextView) view.findViewById(R.id.city_section);
		TextView name = (TextView) view.findViewById(R.id.city_name);
		// A row starts a group when its letter differs from the row above. For letters A, A, B,
		// rows 0 and 2 get labels.
		boolean first = position == 0 || !letter(position).equals(letter(position - 1));
		section.setVisibility(!inSearchMode && first ? View.VISIBLE : View.GONE);
		// Set even when hidden, so a reused view always carries its own row's letter.
		section.setText(letter(position));
		name.setText(getItem(position).getDisplayInfo());
		return view;
	}

	@Override
	public Object[] getSections() {
		List<String> sections = new ArrayList<String>();
		// Letters are kept in first-seen order without duplicates. For rows A, A, B, #, the
		// sections are A, B, #; in search mode the loop never runs.
		for (int i = 0; !inSearchMode && i < getCount(); i++) {
			if (!sections.contains(letter(i))) {
				sections.add(letter(i));
			}
		}
		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		Object[] sections = getSections();
		// A section index out of range, or one never matched, gives position 0.
		for (int i = 0; section < sections.length && i < getCount(); i++) {
			if (letter(i).equals(sections[section])) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		Object[] sections = getSections();
		for (int i = 0; i < sections.length; i++) {
			// A position whose letter is not among the sections, as in search mode where there are
			// none, maps to section 0.
			if (sections[i].equals(letter(position))) {
				return i;
			}
		}
		return 0;
	}
}
