/*
 * Binds the city picker screen's search field, search bar container and indexed list to views
 * found by id in source, and nulls those three fields again in reset. Each lookup is required, so
 * a layout lacking one of the ids fails with the quoted field description.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.norrolio.arad.indexableListView.IndexableListView;
import com.norrolio.youyibao.R;

public class CityListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.home.CityListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_search_query, "field 'mInputSearchQuery'");
    target.mInputSearchQuery = (EditText) view;
    view = finder.findRequiredView(source, R.id.searchBarContainer, "field 'mSearchBarContainer'");
    target.mSearchBarContainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (IndexableListView) view;
  }

  public static void reset(com.norrolio.youyibao.ui.home.CityListActivity target) {
    target.mInputSearchQuery = null;
    target.mSearchBarContainer = null;
    target.mListview = null;
  }
}
