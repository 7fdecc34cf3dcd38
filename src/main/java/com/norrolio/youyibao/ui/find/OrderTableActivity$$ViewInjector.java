/*
 * Binds the 14 form views of OrderTableActivity: inject finds each id through ButterKnife's
 * Finder, casts it to the field's type and assigns it to the target. The people field, the time
 * field and the order_btn button all route taps to target.onClick(View), passing the tapped view
 * so onClick can switch on its id. reset nulls the 14 fields, and the three click listeners remain
 * on their views.
 */
package com.norrolio.youyibao.ui.find;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class OrderTableActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderTableActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.table_title, "field 'mTableTitle'");
    target.mTableTitle = (TextView) view;
    // This view both fills a field and gets a listener, hence the combined description used in the
    // error when the id is missing.
    view = finder.findRequiredView(source, R.id.order_people, "field 'mOrderPeople' and method 'onClick'");
    target.mOrderPeople = (TextView) view;
    // Each DebouncingOnClickListener ignores taps until the main thread runs its posted re-enable,
    // so rapid taps reach onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the tapped view; onClick switches on its id to open the people picker.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime' and method 'onClick'");
    target.mOrderTime = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Same handler, which opens the time picker for this id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_your_name, "field 'mOrderYourName'");
    target.mOrderYourName = (EditText) view;
    view = finder.findRequiredView(source, R.id.order_sex_boy, "field 'mOrderSexBoy'");
    target.mOrderSexBoy = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.order_sex_girl, "field 'mOrderSexGirl'");
    target.mOrderSexGirl = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.order_sex_rg, "field 'mOrderSexRg'");
    target.mOrderSexRg = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.order_your_phone, "field 'mOrderYourPhone'");
    target.mOrderYourPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.order_for_other, "field 'mOrderForOther'");
    target.mOrderForOther = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.order_other_name, "field 'mOrderOtherName'");
    target.mOrderOtherName = (EditText) view;
    view = finder.findRequiredView(source, R.id.order_sex_boy2, "field 'mOrderSexBoy2'");
    target.mOrderSexBoy2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.order_sex_girl2, "field 'mOrderSexGirl2'");
    target.mOrderSexGirl2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.order_sex_rg2, "field 'mOrderSexRg2'");
    target.mOrderSexRg2 = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.order_other_phone, "field 'mOrderOtherPhone'");
    target.mOrderOtherPhone = (EditText) view;
    // Only a listener is bound here; the button has no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.order_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // For order_btn, onClick checks the phone and submits the booking.
          target.onClick(p0);
        }
      });
  }

  public static void reset(OrderTableActivity target) {
    target.mTableTitle = null;
    target.mOrderPeople = null;
    target.mOrderTime = null;
    target.mOrderYourName = null;
    target.mOrderSexBoy = null;
    target.mOrderSexGirl = null;
    target.mOrderSexRg = null;
    target.mOrderYourPhone = null;
    target.mOrderForOther = null;
    target.mOrderOtherName = null;
    target.mOrderSexBoy2 = null;
    target.mOrderSexGirl2 = null;
    target.mOrderSexRg2 = null;
    target.mOrderOtherPhone = null;
  }
}
