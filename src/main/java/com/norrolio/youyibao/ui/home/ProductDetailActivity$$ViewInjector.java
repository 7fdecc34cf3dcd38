/*
 * Binds the product detail screen's six views into the activity's fields: the image pager and its
 * circle indicator, the name and description text views, the rating bar, and the text view for the
 * rating value. reset sets each of them back to null.
 */
package com.norrolio.youyibao.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ProductDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductDetailActivity target, Object source) {
    View view;
    // Each lookup follows the same pattern: find the required view by id, then cast it to the
    // field's type. A view of another type under that id fails at the cast with
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.product_viewpager, "field 'mProductViewpager'");
    target.mProductViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.product_indicator, "field 'mProductIndicator'");
    target.mProductIndicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_rate, "field 'mProductRate'");
    target.mProductRate = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.product_txt, "field 'mProductTxt'");
    target.mProductTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_rate_value, "field 'mProductRateValue'");
    target.mProductRateValue = (TextView) view;
  }

  public static void reset(ProductDetailActivity target) {
    target.mProductViewpager = null;
    target.mProductIndicator = null;
    target.mProductName = null;
    target.mProductRate = null;
    target.mProductTxt = null;
    target.mProductRateValue = null;
  }
}
