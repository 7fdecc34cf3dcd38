/*
 * Binds EnterpriseCommitActivity's comment ListView to the view with id commit_listView, failing
 * with the quoted field description if it is missing, and nulls it in reset.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class EnterpriseCommitActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.norrolio.youyibao.ui.home.EnterpriseCommitActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commit_listView, "field 'mCommitListView'");
    target.mCommitListView = (ListView) view;
  }

  public static void reset(com.norrolio.youyibao.ui.home.EnterpriseCommitActivity target) {
    target.mCommitListView = null;
  }
}
