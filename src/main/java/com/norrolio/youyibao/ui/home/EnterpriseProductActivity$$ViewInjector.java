/*
 * Binds EnterpriseProductActivity's grid: inject finds R.id.product_gridView through finder, fails
 * if it is missing, and stores it in mProductGridView; reset sets that field back to null.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class EnterpriseProductActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.norrolio.youyibao.ui.home.EnterpriseProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_gridView, "field 'mProductGridView'");
    target.mProductGridView = (GridView) view;
  }

  public static void reset(com.norrolio.youyibao.ui.home.EnterpriseProductActivity target) {
    target.mProductGridView = null;
  }
}
