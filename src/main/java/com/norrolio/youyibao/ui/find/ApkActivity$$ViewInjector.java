/*
 * Binds ApkActivity's list view: inject looks up favor_listView in source, casts it to ListView
 * and stores it, and reset clears that field again.
 */
package com.norrolio.youyibao.ui.find;

import android.view.View;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class ApkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.find.ApkActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favor_listView, "field 'mFavorListView'");
    target.mFavorListView = (android.widget.ListView) view;
  }

  public static void reset(com.norrolio.youyibao.ui.find.ApkActivity target) {
    target.mFavorListView = null;
  }
}
