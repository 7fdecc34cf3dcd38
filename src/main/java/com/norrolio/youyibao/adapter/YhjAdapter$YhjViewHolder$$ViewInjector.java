/*
 * Binds the four views of one coupon entry into a YhjAdapter.YhjViewHolder: the money, information
 * and usage-time texts and the clickable row layout. inject looks each up by resource id in the
 * source and casts it, and reset nulls all four.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class YhjAdapter$YhjViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.adapter.YhjAdapter.YhjViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yhj_money, "field 'yhjMoney'");
    target.yhjMoney = (TextView) view;
    // Each required lookup fails and names the field if the id is absent from the inflated item
    // layout.
    view = finder.findRequiredView(source, R.id.yhj_information, "field 'yhjInfo'");
    target.yhjInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.yhj_user_time, "field 'yhjUseTime'");
    target.yhjUseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.yhj_item_rl, "field 'yhjRelative'");
    target.yhjRelative = (RelativeLayout) view;
  }

  public static void reset(com.norrolio.youyibao.adapter.YhjAdapter.YhjViewHolder target) {
    target.yhjMoney = null;
    target.yhjInfo = null;
    target.yhjUseTime = null;
    target.yhjRelative = null;
  }
}
