/*
 * Binds OrderListActivity's list view to mFavorListView by id, failing if the layout lacks it, and
 * clears the field in reset.
 */
package com.norrolio.youyibao.ui.member;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class OrderListActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, OrderListActivity target, Object source)
  {
    target.mFavorListView = ((ListView)finder.findRequiredView(source, R.id.favor_listView, "field 'mFavorListView'"));
  }

  public static void reset(OrderListActivity target)
  {
    target.mFavorListView = null;
  }
}
