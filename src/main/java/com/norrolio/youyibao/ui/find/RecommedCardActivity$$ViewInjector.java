/*
 * Binds RecommedCardActivity's three text inputs: inject finds name, cardNum and remark through
 * ButterKnife's Finder, which fails on a missing id, casts them to EditText and stores them on the
 * target, and reset nulls the three fields.
 */
package com.norrolio.youyibao.ui.find;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class RecommedCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecommedCardActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (EditText) view;
    view = finder.findRequiredView(source, R.id.cardNum, "field 'mCardNum'");
    target.mCardNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = (EditText) view;
  }

  public static void reset(RecommedCardActivity target) {
    target.mName = null;
    target.mCardNum = null;
    target.mRemark = null;
  }
}
