/*
 * Binds the points-shop list view to JiFenShopActivity's mFavorListView, and reset clears that
 * field again.
 */
package com.norrolio.youyibao.ui.find;

import android.view.View;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class JiFenShopActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.find.JiFenShopActivity target, Object source) {
    View view;
    // Fails with a message naming the field when the source has no favor_listView.
    view = finder.findRequiredView(source, R.id.favor_listView, "field 'mFavorListView'");
    target.mFavorListView = (android.widget.ListView) view;
  }

  public static void reset(com.norrolio.youyibao.ui.find.JiFenShopActivity target) {
    target.mFavorListView = null;
  }
}
