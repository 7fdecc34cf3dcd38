/*
 * Binds the single store-name text of a YhjAdapter.HeaderViewHolder, which YhjAdapter creates for
 * every header it inflates; inject looks it up by resource id and reset nulls the field.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class YhjAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.adapter.YhjAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tuanlist_poi_store_name, "field 'mTuanlistPoiStoreName'");
    target.mTuanlistPoiStoreName = (TextView) view;
  }

  public static void reset(com.norrolio.youyibao.adapter.YhjAdapter.HeaderViewHolder target) {
    target.mTuanlistPoiStoreName = null;
  }
}
