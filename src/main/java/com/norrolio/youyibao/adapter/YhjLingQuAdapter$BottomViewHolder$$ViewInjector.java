/*
 * Binds and unbinds the views of YhjLingQuAdapter.BottomViewHolder: inject looks up each id in the
 * source and casts it into its field, and reset nulls both fields again.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class YhjLingQuAdapter$BottomViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YhjLingQuAdapter.BottomViewHolder target, Object source) {
    View view;
    // The string names the field in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.tuanlist_poi_total_num, "field 'mTuanlistPoiTotalNum'");
    target.mTuanlistPoiTotalNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.poiLayout_bottom, "field 'mPoiLayoutBottom'");
    target.mPoiLayoutBottom = (RelativeLayout) view;
  }

  public static void reset(YhjLingQuAdapter.BottomViewHolder target) {
    target.mTuanlistPoiTotalNum = null;
    target.mPoiLayoutBottom = null;
  }
}
