/*
 * Connects CheckInActivity to its layout: inject puts the head image, points text and calendar
 * into the activity's fields by id and routes taps on the check-in button to checkInBtn; reset
 * nulls the three fields.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;
import com.squareup.timessquare.CalendarPickerView;

public class CheckInActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.home.CheckInActivity target, Object source) {
    View view;
    // Each lookup fails with the quoted description if its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.check_in_head, "field 'mCheckInHead'");
    target.mCheckInHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.check_in_jifen, "field 'mCheckInJifen'");
    target.mCheckInJifen = (TextView) view;
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'mCalendarView'");
    target.mCalendarView = (CalendarPickerView) view;
    // The button has no field, only a debounced listener, so a rapid double tap produces a single
    // checkInBtn call.
    view = finder.findRequiredView(source, R.id.check_in_btn, "method 'checkInBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkInBtn();
        }
      });
  }

  public static void reset(com.norrolio.youyibao.ui.home.CheckInActivity target) {
    target.mCheckInHead = null;
    target.mCheckInJifen = null;
    target.mCalendarView = null;
  }
}
