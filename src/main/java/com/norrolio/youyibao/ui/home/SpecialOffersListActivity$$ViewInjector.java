/*
 * Looks up the required grid view by id and stores it in SpecialOffersListActivity.mSoGridView,
 * failing with the field name if the layout lacks it; reset clears that field.
 */
package com.norrolio.youyibao.ui.home;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class SpecialOffersListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SpecialOffersListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.so_gridView, "field 'mSoGridView'");
    target.mSoGridView = (GridView) view;
  }

  public static void reset(SpecialOffersListActivity target) {
    target.mSoGridView = null;
  }
}
