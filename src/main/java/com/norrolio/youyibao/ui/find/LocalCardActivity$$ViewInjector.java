/*
 * Binds the local card list and the search box to LocalCardActivity's fields, and reset sets both
 * back to null.
 */
package com.norrolio.youyibao.ui.find;

import android.view.View;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class LocalCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.find.LocalCardActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.local_card_list, "field 'mLocalCardList'");
    target.mLocalCardList = (android.widget.ListView) view;
    // mMemberSearch is the field LocalCardActivity watches for filtering, so the view with this id
    // must be an EditText.
    view = finder.findRequiredView(source, R.id.member_search, "field 'mMemberSearch'");
    target.mMemberSearch = (android.widget.EditText) view;
  }

  public static void reset(com.norrolio.youyibao.ui.find.LocalCardActivity target) {
    target.mLocalCardList = null;
    target.mMemberSearch = null;
  }
}
