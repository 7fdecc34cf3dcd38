/*
 * Binds the four widgets of one coupon list row to a YhjViewHolder. inject finds each required id
 * under the row view passed as source and casts it into the holder's field, and reset nulls them
 * again. There are no click bindings here: row taps go to the list's item listener in
 * UseCardActivity.
 */
package com.norrolio.youyibao.ui.member;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class UseCardActivity$YhjViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.norrolio.youyibao.ui.member.UseCardActivity.YhjViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yhj_img_check, "field 'radioButton'");
    target.radioButton = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.yhj_money, "field 'yhjMoney'");
    target.yhjMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.yhj_user_time, "field 'yhjUseTime'");
    target.yhjUseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.yhj_item_rl, "field 'yhjRelative'");
    target.yhjRelative = (RelativeLayout) view;
  }

  public static void reset(com.norrolio.youyibao.ui.member.UseCardActivity.YhjViewHolder target) {
    target.radioButton = null;
    target.yhjMoney = null;
    target.yhjUseTime = null;
    target.yhjRelative = null;
  }
}
