/*
 * Wires the activity's coupon list for ButterKnife: inject finds the required view with id
 * yhj_lingqu_list and assigns it to the field, and reset sets that field back to null.
 */
package com.norrolio.youyibao.ui.coupon;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class YhjLingquActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.coupon.YhjLingquActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yhj_lingqu_list, "field 'yhj_lingqu_list'");
    target.yhj_lingqu_list = (ListView) view;
  }

  public static void reset(com.norrolio.youyibao.ui.coupon.YhjLingquActivity target) {
    target.yhj_lingqu_list = null;
  }
}
