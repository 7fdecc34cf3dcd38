/*
 * Binds the views of a HomeFragment layout to that fragment's fields and routes clicks on the
 * "more" view to moreClick. reset nulls the same six fields, so it mirrors inject.
 */
package com.norrolio.youyibao.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;
import com.norrolio.youyibao.widget.LinearLayoutForListView;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeFragment$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id under source. The quoted text names the field or
   * method that needs it, for use in the error raised when the id is absent. The cast then fixes
   * the widget type the field expects.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_viewpager, "field 'mHomeViewpager'");
    target.mHomeViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.home_indicator, "field 'mHomeIndicator'");
    target.mHomeIndicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.home_listView, "field 'mHomeListView'");
    target.mHomeListView = (LinearLayoutForListView) view;
    view = finder.findRequiredView(source, R.id.grid_viewpager, "field 'mGridViewpager'");
    target.mGridViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.grid_indicator, "field 'mGridIndicator'");
    target.mGridIndicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.home_enterprise, "field 'mHomeEnterprise'");
    target.mHomeEnterprise = (LinearLayout) view;
    // The home_more view is only given a listener, never stored in a field, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.home_more, "method 'moreClick'");
    // The debouncing listener ignores clicks until the main thread runs the runnable it posts
    // after a click, so clicks delivered together call moreClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.moreClick();
        }
      });
  }

  /**
   * Clears only the view fields. The click listener stays on the view it was attached to.
   */
  public static void reset(HomeFragment target) {
    target.mHomeViewpager = null;
    target.mHomeIndicator = null;
    target.mHomeListView = null;
    target.mGridViewpager = null;
    target.mGridIndicator = null;
    target.mHomeEnterprise = null;
  }
}
