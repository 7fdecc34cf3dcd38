/*
 * Binds the special offers screen's views to the fields of SpecialOffersActivity and routes its
 * two payment buttons to earnest() and paidAll(). inject looks up each view in source, casts it
 * and stores it on the target, then attaches the button listeners.
 */
package com.norrolio.youyibao.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;
import com.viewpagerindicator.LinePageIndicator;

public class SpecialOffersActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SpecialOffersActivity target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this description if the id is absent from the
    // layout, so a missing view stops injection instead of leaving a null field that breaks later.
    view = finder.findRequiredView(source, R.id.special_offers_viewpager, "field 'mSpecialOffersViewpager'");
    target.mSpecialOffersViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.special_offers_indicator, "field 'mSpecialOffersIndicator'");
    target.mSpecialOffersIndicator = (LinePageIndicator) view;
    view = finder.findRequiredView(source, R.id.special_offers_RL, "field 'mSpecialOffersRL'");
    target.mSpecialOffersRL = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.special_offers_txt, "field 'mSpecialOffersTxt'");
    target.mSpecialOffersTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.special_offers_ll, "field 'mSpecialOffersLl'");
    target.mSpecialOffersLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.special_offers_earnest_btn, "method 'earnest'");
    // The debouncing listener ignores clicks until the main thread runs the runnable it posts
    // after a click, so clicks delivered together start one payment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.earnest();
        }
      });
    // Same pattern as the deposit button: the debounced click calls paidAll() on the target
    // captured when inject ran.
    view = finder.findRequiredView(source, R.id.special_offers_paidFull_btn, "method 'paidAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.paidAll();
        }
      });
  }

  /**
   * Only the five field references are cleared; the click listeners set in inject stay on the
   * buttons and keep their reference to target.
   */
  public static void reset(SpecialOffersActivity target) {
    target.mSpecialOffersViewpager = null;
    target.mSpecialOffersIndicator = null;
    target.mSpecialOffersRL = null;
    target.mSpecialOffersTxt = null;
    target.mSpecialOffersLl = null;
  }
}
