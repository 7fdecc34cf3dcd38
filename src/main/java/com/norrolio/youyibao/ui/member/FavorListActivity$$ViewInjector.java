/*
 * Binds the favorites list view from the inflated layout into the activity and clears it again.
 * inject finds the required view by id and casts it to ListView; reset sets the field back to
 * null.
 */
package com.norrolio.youyibao.ui.member;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class FavorListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.member.FavorListActivity target, Object source) {
    View view;
    // Butter Knife's findRequiredView fails with this field description when the source has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.favor_listView, "field 'mFavorListView'");
    target.mFavorListView = (ListView) view;
  }

  public static void reset(com.norrolio.youyibao.ui.member.FavorListActivity target) {
    target.mFavorListView = null;
  }
}
