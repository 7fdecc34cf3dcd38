/*
 * Binds the store-name TextView of YhjLingQuAdapter.HeaderViewHolder from a source view by id, and
 * reset sets that field back to null so the holder keeps no reference to it.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class YhjLingQuAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YhjLingQuAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tuanlist_poi_store_name, "field 'mTuanlistPoiStoreName'");
    target.mTuanlistPoiStoreName = (TextView) view;
  }

  public static void reset(YhjLingQuAdapter.HeaderViewHolder target) {
    target.mTuanlistPoiStoreName = null;
  }
}
