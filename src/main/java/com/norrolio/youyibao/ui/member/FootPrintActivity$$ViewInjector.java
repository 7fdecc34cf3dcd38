/*
 * Binds the footprint grid view from the inflated layout into the activity and clears it again.
 * inject finds the required view by id and casts it to GridView; reset sets the field back to
 * null.
 */
package com.norrolio.youyibao.ui.member;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class FootPrintActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.ui.member.FootPrintActivity target, Object source) {
    View view;
    // Butter Knife's findRequiredView fails with this field description when the source has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.foot_print_gridView, "field 'mFootPrintGridView'");
    target.mFootPrintGridView = (GridView) view;
  }

  public static void reset(com.norrolio.youyibao.ui.member.FootPrintActivity target) {
    target.mFootPrintGridView = null;
  }
}
