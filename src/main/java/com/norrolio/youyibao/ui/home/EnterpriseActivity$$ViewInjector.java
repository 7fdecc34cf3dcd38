/*
 * Wires the enterprise detail screen: ten view fields are looked up and stored on the target, and
 * seven views get debounced click listeners that forward to the target's handler methods. The
 * write-comment button is both stored and clickable. The other six clickable views are only looked
 * up for their listeners, so reset nulls exactly the ten stored fields.
 */
package com.norrolio.youyibao.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;
import com.norrolio.youyibao.widget.LinearLayoutForListView;
import com.norrolio.youyibao.widget.MyGridView;
import com.viewpagerindicator.CirclePageIndicator;

public class EnterpriseActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it; each lookup fails with the
   * quoted description if the layout lacks that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.home.EnterpriseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.enterprise_viewpager, "field 'mEnterpriseViewpager'");
    target.mEnterpriseViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.enterprise_indicator, "field 'mEnterpriseIndicator'");
    target.mEnterpriseIndicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.enterprise_title, "field 'mEnterpriseTitle'");
    target.mEnterpriseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.enterprise_comments, "field 'mEnterpriseComments'");
    target.mEnterpriseComments = (TextView) view;
    view = finder.findRequiredView(source, R.id.enterprise_rating, "field 'mEnterpriseRating'");
    target.mEnterpriseRating = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.enterprise_tel, "field 'mEnterpriseTel'");
    target.mEnterpriseTel = (TextView) view;
    view = finder.findRequiredView(source, R.id.enterprise_address, "field 'mEnterpriseAddress'");
    target.mEnterpriseAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.enterprise_product_gridview, "field 'mEnterpriseProductGridview'");
    target.mEnterpriseProductGridview = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.enterprise_comments_list, "field 'mEnterpriseCommentsList'");
    target.mEnterpriseCommentsList = (LinearLayoutForListView) view;
    view = finder.findRequiredView(source, R.id.enterprise_write_comment, "field 'mEnterpriseWriteComment' and method 'writeComment'");
    // The view later passed to writeComment is this button, whose boolean tag the activity sets
    // after loading the detail.
    target.mEnterpriseWriteComment = (Button) view;
    // DebouncingOnClickListener ignores clicks until the main thread runs the runnable it posts
    // after a click, so clicks delivered together open a single page.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.writeComment(p0);
        }
      });
    // The product and comment see-all views are not kept on the target; their listeners open the
    // full lists for the loaded partner.
    view = finder.findRequiredView(source, R.id.enterprise_product_see_all, "method 'seeAllProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.seeAllProduct();
        }
      });
    view = finder.findRequiredView(source, R.id.enterprise_commit_see_all, "method 'seeAllCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.seeAllCommit();
        }
      });
    // Listeners bind to the enterprise_tel_rl, enterprise_address_rl and enterprise_url_rl views
    // rather than to the stored tel and address text views, which get no listener.
    view = finder.findRequiredView(source, R.id.enterprise_tel_rl, "method 'tel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.tel();
        }
      });
    view = finder.findRequiredView(source, R.id.enterprise_address_rl, "method 'address'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.address();
        }
      });
    // Report forwards no view; the activity opens the report page with no extras.
    view = finder.findRequiredView(source, R.id.enterprise_report, "method 'report'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.report();
        }
      });
    view = finder.findRequiredView(source, R.id.enterprise_url_rl, "method 'shopUrl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.shopUrl();
        }
      });
  }

  /**
   * Only the fields are cleared; reset leaves the click listeners on their views.
   */
  public static void reset(com.norrolio.youyibao.ui.home.EnterpriseActivity target) {
    target.mEnterpriseViewpager = null;
    target.mEnterpriseIndicator = null;
    target.mEnterpriseTitle = null;
    target.mEnterpriseComments = null;
    target.mEnterpriseRating = null;
    target.mEnterpriseTel = null;
    target.mEnterpriseAddress = null;
    target.mEnterpriseProductGridview = null;
    target.mEnterpriseCommentsList = null;
    target.mEnterpriseWriteComment = null;
  }
}
