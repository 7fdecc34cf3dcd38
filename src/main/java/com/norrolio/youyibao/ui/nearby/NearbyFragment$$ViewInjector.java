/*
 * Binds the fragment's annotated view fields to the views in an inflated layout, and clears them
 * again. inject looks up each id, casts the view to the field's widget type and assigns it, and
 * routes clicks on the footprint icon to footPrint. reset nulls the same seven fields so the
 * fragment holds no views once they are gone.
 */
package com.norrolio.youyibao.ui.nearby;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrolio.youyibao.R;

public class NearbyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NearbyFragment target, Object source) {
    View view;
    // Each lookup is required: the description string names the field, and the method where there
    // is one, in the error raised if the id is absent from source.
    view = finder.findRequiredView(source, R.id.nearby_list, "field 'mNearbyList'");
    target.mNearbyList = (ListView) view;
    view = finder.findRequiredView(source, R.id.foot_print, "field 'mFootPrint' and method 'footPrint'");
    target.mFootPrint = (ImageView) view;
    // The debouncing listener drops clicks that follow each other too quickly, so a double tap
    // calls footPrint only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.footPrint();
        }
      });
    target.layout = (FrameLayout) finder.findRequiredView(source, R.id.nearby_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.acs_layout, "field 'acslayout'");
    target.acslayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.acs_selector_shoptype, "field 'btn_shoptype'");
    target.btn_shoptype = (Button) view;
    view = finder.findRequiredView(source, R.id.acs_selector_price, "field 'btn_area'");
    target.btn_area = (Button) view;
    view = finder.findRequiredView(source, R.id.acs_selector_sort, "field 'btn_sort'");
    target.btn_sort = (Button) view;
  }

  public static void reset(NearbyFragment target) {
    target.mNearbyList = null;
    target.mFootPrint = null;
    target.layout = null;
    target.acslayout = null;
    target.btn_shoptype = null;
    target.btn_area = null;
    target.btn_sort = null;
  }
}
