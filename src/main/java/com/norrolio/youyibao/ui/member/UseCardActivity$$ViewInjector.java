/*
 * Binds the views of UseCardActivity's layout to its fields and wires click handlers to its
 * methods. inject looks up each id in the given source through the ButterKnife finder and casts
 * the view to the field's widget type. For clickable ids it attaches a debouncing listener that
 * calls back into the activity, and reset clears the stored view references afterward. Every
 * lookup is required, so inject must run only after the layout holding all these ids has been set.
 */
package com.norrolio.youyibao.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class UseCardActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it and call its handler methods
   * on each click.
   */
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.member.UseCardActivity target, Object source) {
    View view;
    // The quoted text names the field or method being bound, so if the id is absent the failure
    // points to that member instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.card_img, "field 'mCardImg'");
    target.mCardImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.card_name, "field 'mCardName'");
    target.mCardName = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_number, "field 'mCardNumber'");
    target.mCardNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_use, "field 'mCardUse'");
    target.mCardUse = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_price, "field 'mCardPrice'");
    target.mCardPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_exp, "field 'mCardExp'");
    target.mCardExp = (TextView) view;
    // tell_message is both stored and clickable: the same view reference gets the listener right
    // after the cast.
    view = finder.findRequiredView(source, R.id.tell_message, "field 'tell_message' and method 'gotoMessage'");
    target.tell_message = (ImageView) view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap runs gotoMessage once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoMessage();
        }
      });
    view = finder.findRequiredView(source, R.id.card_info, "field 'mCardInfo'");
    target.mCardInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_lly, "field 'card_lly'");
    target.card_lly = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.get_youhuijuan, "field 'yhjlayout' and method 'yhjLingqu'");
    target.yhjlayout = (RelativeLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.yhjLingqu();
        }
      });
    // The remaining ids bind only methods: no field keeps these views, so reset has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.card_pay, "method 'payFor'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.payFor();
        }
      });
    view = finder.findRequiredView(source, R.id.card_recharge, "method 'reCharge'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reCharge();
        }
      });
    view = finder.findRequiredView(source, R.id.card_qcode, "method 'acquire'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.acquire();
        }
      });
    view = finder.findRequiredView(source, R.id.card_barCode, "method 'acquireBarCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.acquireBarCode();
        }
      });
    view = finder.findRequiredView(source, R.id.card_business, "method 'gotoBuiness'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoBuiness();
        }
      });
  }

  /**
   * Only the ten stored fields are nulled; the listeners attached in inject stay on the views
   * themselves.
   */
  public static void reset(com.norrolio.youyibao.ui.member.UseCardActivity target) {
    target.mCardImg = null;
    target.mCardName = null;
    target.mCardNumber = null;
    target.mCardUse = null;
    target.mCardPrice = null;
    target.mCardExp = null;
    target.tell_message = null;
    target.mCardInfo = null;
    target.card_lly = null;
    target.yhjlayout = null;
  }
}
