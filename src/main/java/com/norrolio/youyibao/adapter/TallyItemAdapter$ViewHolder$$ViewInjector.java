/*
 * Fills a TallyItemAdapter.ViewHolder with the five views of a tally row, looking each up by
 * resource id in the source and casting it to the field's type; reset nulls the same fields to
 * drop the references.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class TallyItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.adapter.TallyItemAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails with this description if the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.item_tally_date, "field 'mItemTallyDate'");
    target.mItemTallyDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_tally_line, "field 'mItemTallyLine'");
    // The separator line is kept as a plain View, so it needs no cast.
    target.mItemTallyLine = view;
    view = finder.findRequiredView(source, R.id.item_tally_tag, "field 'mItemTallyTag'");
    target.mItemTallyTag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_tally_title, "field 'mItemTallyTitle'");
    target.mItemTallyTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_tally_amount, "field 'mItemTallyAmount'");
    target.mItemTallyAmount = (TextView) view;
  }

  public static void reset(com.norrolio.youyibao.adapter.TallyItemAdapter.ViewHolder target) {
    target.mItemTallyDate = null;
    target.mItemTallyLine = null;
    target.mItemTallyTag = null;
    target.mItemTallyTitle = null;
    target.mItemTallyAmount = null;
  }
}
