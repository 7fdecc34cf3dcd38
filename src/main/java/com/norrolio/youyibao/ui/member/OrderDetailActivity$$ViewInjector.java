/*
 * Binds the six views of OrderDetailActivity to its fields by id through the ButterKnife finder,
 * and clears them again in reset. No clicks are bound here, because the refund button's listener
 * is attached in code once the order has loaded.
 */
package com.norrolio.youyibao.ui.member;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class OrderDetailActivity$$ViewInjector
{
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here instead of
   * leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, OrderDetailActivity target, Object source)
  {
    target.mJfImg = ((ImageView)finder.findRequiredView(source, R.id.jf_img, "field 'mJfImg'"));
    target.mJfTitle = ((TextView)finder.findRequiredView(source, R.id.jf_title, "field 'mJfTitle'"));
    target.mJfContent = ((TextView)finder.findRequiredView(source, R.id.jf_content, "field 'mJfContent'"));
    target.mJfScore = ((TextView)finder.findRequiredView(source, R.id.jf_score, "field 'mJfScore'"));
    target.mJfLl = ((LinearLayout)finder.findRequiredView(source, R.id.jf_ll, "field 'mJfLl'"));
    target.mJfBtn = ((Button)finder.findRequiredView(source, R.id.jf_btn, "field 'mJfBtn'"));
  }

  public static void reset(OrderDetailActivity target)
  {
    target.mJfImg = null;
    target.mJfTitle = null;
    target.mJfContent = null;
    target.mJfScore = null;
    target.mJfLl = null;
    target.mJfBtn = null;
  }
}
