/*
 * Binds the poiLayout LinearLayout of YhjLingQuAdapter.ViewHolder from a source view by id; reset
 * sets it back to null, dropping the holder's reference.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class YhjLingQuAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YhjLingQuAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.poiLayout, "field 'mPoiLayout'");
    target.mPoiLayout = (LinearLayout) view;
  }

  public static void reset(YhjLingQuAdapter.ViewHolder target) {
    target.mPoiLayout = null;
  }
}
