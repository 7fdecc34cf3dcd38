/*
 * Binds the total-count text and the bottom layout of a YhjAdapter.BottomViewHolder, looking each
 * up by resource id in the source and casting it to the field's type; reset nulls both fields.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class YhjAdapter$BottomViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.adapter.YhjAdapter.BottomViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tuanlist_poi_total_num, "field 'mTuanlistPoiTotalNum'");
    target.mTuanlistPoiTotalNum = (TextView) view;
    // Both lookups are required, so the layout must contain each id.
    view = finder.findRequiredView(source, R.id.poiLayout_bottom, "field 'mPoiLayoutBottom'");
    target.mPoiLayoutBottom = (RelativeLayout) view;
  }

  public static void reset(com.norrolio.youyibao.adapter.YhjAdapter.BottomViewHolder target) {
    target.mTuanlistPoiTotalNum = null;
    target.mPoiLayoutBottom = null;
  }
}
