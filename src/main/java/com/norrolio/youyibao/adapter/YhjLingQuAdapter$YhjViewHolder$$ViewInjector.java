/*
 * Fills the five view fields of YhjLingQuAdapter.YhjViewHolder, one per element of a coupon row,
 * by looking up each id in the source view and casting it; reset nulls all five.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class YhjLingQuAdapter$YhjViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YhjLingQuAdapter.YhjViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yhj_money, "field 'yhjMoney'");
    target.yhjMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.yhj_information, "field 'yhjInfo'");
    target.yhjInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.yhj_user_time, "field 'yhjUseTime'");
    target.yhjUseTime = (TextView) view;
    // Each cast must match the widget type in the layout, or a ClassCastException is thrown here.
    view = finder.findRequiredView(source, R.id.yhj_img_lingqu, "field 'yhjLingQuIamge'");
    target.yhjLingQuIamge = (ImageView) view;
    view = finder.findRequiredView(source, R.id.yhj_item_rl, "field 'yhjRelative'");
    target.yhjRelative = (RelativeLayout) view;
  }

  /**
   * After this the holder holds no views until inject runs again.
   */
  public static void reset(YhjLingQuAdapter.YhjViewHolder target) {
    target.yhjMoney = null;
    target.yhjInfo = null;
    target.yhjUseTime = null;
    target.yhjLingQuIamge = null;
    target.yhjRelative = null;
  }
}
