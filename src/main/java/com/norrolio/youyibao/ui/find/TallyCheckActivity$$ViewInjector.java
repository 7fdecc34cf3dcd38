/*
 * Binds TallyCheckActivity's views and click handlers to the activity through ButterKnife. inject
 * looks up each view by id in source, casts it into the matching package-private field, and wires
 * the date label, the debt toggle and the submit button to clickDate, toggle and onClick. reset
 * nulls the same fields so the activity stops holding its views. It is meant to follow inject, and
 * it leaves the click listeners on the views.
 */
package com.norrolio.youyibao.ui.find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

/**
 * Holds only static methods, which ButterKnife finds by the activity's class name plus
 * $$ViewInjector.
 */
public class TallyCheckActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TallyCheckActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted text if the id is absent from source, so every id
    // here must exist in the layout; the cast on the next line fails if the view has another type.
    view = finder.findRequiredView(source, R.id.tally_check_date, "field 'mTallyCheckDate' and method 'clickDate'");
    target.mTallyCheckDate = (TextView) view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // double tap on the date reaches clickDate once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickDate();
        }
      });
    view = finder.findRequiredView(source, R.id.tally_check_tag, "field 'mTallyCheckTag'");
    target.mTallyCheckTag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tally_check_title, "field 'mTallyCheckTitle'");
    target.mTallyCheckTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.tally_check_amount, "field 'mTallyCheckAmount'");
    target.mTallyCheckAmount = (EditText) view;
    view = finder.findRequiredView(source, R.id.tally_check_date_toggle, "field 'mTallyCheckToggle' and method 'toggle'");
    target.mTallyCheckToggle = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toggle();
        }
      });
    view = finder.findRequiredView(source, R.id.tally_check_title1, "field 'mTallyCheckTitle1'");
    target.mTallyCheckTitle1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tally_check_amount1, "field 'mTallyCheckAmount1'");
    target.mTallyCheckAmount1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tally_check_title2, "field 'mTallyCheckTitle2'");
    target.mTallyCheckTitle2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tally_check_amount2, "field 'mTallyCheckAmount2'");
    target.mTallyCheckAmount2 = (EditText) view;
    // These two RelativeLayouts are the debt block and the income/expense block that the
    // activity's popup menu swaps between.
    view = finder.findRequiredView(source, R.id.tally_check_debt, "field 'mTallyCheckDebt'");
    target.mTallyCheckDebt = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tally_check_in_out, "field 'mTallyCheckInOut'");
    target.mTallyCheckInOut = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tally_check_tag1, "field 'mTallyCheckTag1'");
    target.mTallyCheckTag1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tally_debt1, "field 'mTallyDebt1'");
    target.mTallyDebt1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tally_check_tag2, "field 'mTallyCheckTag2'");
    target.mTallyCheckTag2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tally_debt2, "field 'mTallyDebt2'");
    target.mTallyDebt2 = (LinearLayout) view;
    // The submit button is looked up only to attach its listener; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tally_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Clears each field that inject set, in the same order; the views keep their listeners, which
   * still reference target.
   */
  public static void reset(TallyCheckActivity target) {
    target.mTallyCheckDate = null;
    target.mTallyCheckTag = null;
    target.mTallyCheckTitle = null;
    target.mTallyCheckAmount = null;
    target.mTallyCheckToggle = null;
    target.mTallyCheckTitle1 = null;
    target.mTallyCheckAmount1 = null;
    target.mTallyCheckTitle2 = null;
    target.mTallyCheckAmount2 = null;
    target.mTallyCheckDebt = null;
    target.mTallyCheckInOut = null;
    target.mTallyCheckTag1 = null;
    target.mTallyDebt1 = null;
    target.mTallyCheckTag2 = null;
    target.mTallyDebt2 = null;
  }
}
