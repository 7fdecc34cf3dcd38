/*
 * Drives SearchActivity through each way of starting a search: a typed keyword, a recommended
 * keyword, a history entry and the voice dialog. For each it checks the cards found and the
 * history kept in preferences. Results appear in a fragment tagged "search", and waitForResults
 * waits until its list holds exactly the given titles in order. History is a single string in
 * Arad.preferences under Constants.P_search. A new keyword goes in front, so 火锅 before 快餐||KTV
 * gives 火锅|快餐||KTV.
 */
package com.norrolio.youyibao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.norrolio.arad.Arad;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.AppTestCase;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchTest extends AppTestCase {

	private static void waitForResults(final SearchActivity a, String... titles) throws Exception {
		final List<String> expected = Arrays.asList(titles);
		waitUntil(() -> {
			Fragment f = a.getSupportFragmentManager().findFragmentByTag("search");
			// A missing fragment or view means the results are not ready yet; it does not fail the
			// check.
			if (f == null || f.getView() == null) {
				return false;
			}
			ListView list = (ListView) f.getView().findViewById(R.id.nearby_list);
			List<String> got = new ArrayList<String>();
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				got.add(((Card) list.getAdapter().getItem(i)).getTitle());
			}
			return got.equals(expected);
		});
	}

	private static EditText editText(View v) {
		// Depth-first search for the first EditText in a view tree, checking the view itself
		// first. Returns null when there is none. It reaches the voice dialog's input, which has
		// no id to look up.
		if (v instanceof EditText) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = editText(((ViewGroup) v).getChildAt(i));
				if (e != null) {
					return e;
				}
			}
		}
		return null;
	}

	@Test
	public void searchByKeywordRecommendationHistoryAndVoice() throws Exception {
		AppHolder.getInstance().location.setCity("济南");
		AppHolder.getInstance().location.setLatitude(117.015); // at 大明湖KTV, as the app stores it
		AppHolder.getInstance().location.setLongitude(36.675);
		// The history is seeded before the activity is built, so the activity reads it on start.
		Arad.preferences.putString(Constants.P_search, "快餐||KTV");
		Arad.preferences.flush();
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
		final GridView keys = (GridView) a.findViewById(R.id.search_history_gridView);
		// The server supplies three recommended keywords. The history list's count includes its
		// footer row.
		waitUntil(() -> keys.getAdapter().getCount() == 3);
		ListView history = (ListView) a.findViewById(R.id.search_history_listView);
		assertEquals(3, history.getCount()); // 快餐, KTV and the clear footer
		EditText box = (EditText) a.findViewById(R.id.search);

		// Searching with an empty box adds no result fragment.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertNull(a.getSupportFragmentManager().findFragmentByTag("search"));

		box.setText("火锅");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForResults(a, "泉城火锅会员卡");
		ListView found = (ListView) a.getSupportFragmentManager().findFragmentByTag("search").getView().findViewById(R.id.nearby_list);
		assertEquals("1.23", ((Card) found.getAdapter().getItem(0)).getRange()); // km from here
		assertEquals(View.GONE, a.findViewById(R.id.search_history).getVisibility());
		assertEquals("火锅|快餐||KTV", Arad.preferences.getString(Constants.P_search));

		// Tapping recommended keyword 1 or history row 0 runs the search again with that keyword.
		keys.performItemClick(null, 1, 1);
		waitForResults(a, "大明湖KTV储值卡");
		history.performItemClick(null, 0, 0);
		waitForResults(a, "老街快餐计次卡");

		click(a, R.id.search_voice);
		AlertDialog voice = (AlertDialog) ShadowDialog.getLatestDialog();
		// The voice dialog's field is filled and confirmed. The words go into the search box and
		// run the search.
		editText(voice.getWindow().getDecorView()).setText("会员卡");
		voice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForResults(a, "泉城火锅会员卡");
		assertEquals("会员卡", box.getText().toString());

		// The footer at position 2 clears the history: the stored string becomes empty and only
		// the footer is left.
		history.getAdapter().getView(2, null, history).performClick();
		assertEquals("", Arad.preferences.getString(Constants.P_search));
		assertEquals(1, history.getCount());
	}
}
