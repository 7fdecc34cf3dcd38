/*
 * Binds EnterpriseReportActivity's views: inject finds the radio group and the text field through
 * finder and stores them, then finds the report button and makes its clicks call report. Each
 * lookup fails if its view is missing. reset clears the two fields but leaves the button's
 * listener in place.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class EnterpriseReportActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.norrolio.youyibao.ui.home.EnterpriseReportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.report_radio_group, "field 'mReportRadioGroup'");
    target.mReportRadioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.report_editText, "field 'mReportEditText'");
    target.mReportEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.report_btn, "method 'report'");
    // The debouncing listener ignores clicks until the main thread runs the runnable it posts
    // after a click, so clicks delivered together call report once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.report();
        }
      });
  }

  public static void reset(com.norrolio.youyibao.ui.home.EnterpriseReportActivity target) {
    target.mReportRadioGroup = null;
    target.mReportEditText = null;
  }
}
