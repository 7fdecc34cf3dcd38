/*
 * Binds OrderFoodDetailActivity's views from its layout. inject looks up five views by id through
 * ButterKnife's Finder, casts each to the field's declared type and stores it on the target, then
 * hooks the buy button to target.buy(). reset nulls the same five fields so the activity drops its
 * view references, while the buy listener stays on its view.
 */
package com.norrolio.youyibao.ui.find;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;
import com.norrolio.youyibao.widget.LinearLayoutForListView;
import com.viewpagerindicator.LinePageIndicator;

public class OrderFoodDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderFoodDetailActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so a
    // layout lacking any of these ids stops injection at that point.
    view = finder.findRequiredView(source, R.id.order_food_viewpager, "field 'mOrderFoodViewpager'");
    target.mOrderFoodViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.order_food_indicator, "field 'mOrderFoodIndicator'");
    target.mOrderFoodIndicator = (LinePageIndicator) view;
    view = finder.findRequiredView(source, R.id.order_food_listView, "field 'mOrderFoodListView'");
    target.mOrderFoodListView = (LinearLayoutForListView) view;
    view = finder.findRequiredView(source, R.id.order_food_price, "field 'mOrderFoodPrice'");
    target.mOrderFoodPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_food_info, "field 'mOrderFoodInfo'");
    target.mOrderFoodInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_food_buy, "method 'buy'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap calls buy() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.buy();
        }
      });
  }

  public static void reset(OrderFoodDetailActivity target) {
    target.mOrderFoodViewpager = null;
    target.mOrderFoodIndicator = null;
    target.mOrderFoodListView = null;
    target.mOrderFoodPrice = null;
    target.mOrderFoodInfo = null;
  }
}
