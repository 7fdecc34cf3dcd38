/*
 * Binds the notice list screen's list view, found under the favor_listView id, into
 * mFavorListView, and reset sets that reference back to null.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class NoticeListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoticeListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favor_listView, "field 'mFavorListView'");
    target.mFavorListView = (ListView) view;
  }

  public static void reset(NoticeListActivity target) {
    target.mFavorListView = null;
  }
}
