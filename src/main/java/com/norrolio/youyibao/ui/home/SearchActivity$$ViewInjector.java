/*
 * Binds the search screen's input field, recommendation grid, history list and history container
 * into the activity. It also gives the voice and cancel views click listeners that call the
 * activity's voice and cancel methods. reset clears only the four view fields.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
    target.mSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.search_history_gridView, "field 'mSearchHistoryGridView'");
    target.mSearchHistoryGridView = (GridView) view;
    view = finder.findRequiredView(source, R.id.search_history_listView, "field 'mSearchHistoryListView'");
    target.mSearchHistoryListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.search_history, "field 'mSearchHistory'");
    target.mSearchHistory = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.search_voice, "method 'voice'");
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // quick double tap opens the voice dialog only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.voice();
        }
      });
    view = finder.findRequiredView(source, R.id.search_cancel, "method 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
  }

  /**
   * The click listeners set in inject stay on their views; only the field references are cleared
   * here.
   */
  public static void reset(SearchActivity target) {
    target.mSearch = null;
    target.mSearchHistoryGridView = null;
    target.mSearchHistoryListView = null;
    target.mSearchHistory = null;
  }
}
