/*
 * Binds the container layout that YhjAdapter fills with a header and coupon rows, looking it up by
 * resource id and casting it to LinearLayout; reset nulls the field.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class YhjAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.adapter.YhjAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.poiLayout, "field 'mPoiLayout'");
    target.mPoiLayout = (LinearLayout) view;
  }

  public static void reset(com.norrolio.youyibao.adapter.YhjAdapter.ViewHolder target) {
    target.mPoiLayout = null;
  }
}
