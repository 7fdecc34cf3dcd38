/*
 * Wires the three views of a FootPrintAdapter row holder, namely image, title and receive count,
 * by id. inject is reached through ButterKnife.inject in the holder's constructor.
 * findRequiredView fails, naming the quoted field, if the inflated layout lacks an id. reset nulls
 * the fields so the holder releases the views.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class FootPrintAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FootPrintAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.foot_print_item_img, "field 'mFootPrintItemImg'");
    target.mFootPrintItemImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.foot_print_item_title, "field 'mFootPrintItemTitle'");
    target.mFootPrintItemTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.foot_print_item_receive, "field 'mFootPrintItemReceive'");
    target.mFootPrintItemReceive = (TextView) view;
  }

  public static void reset(FootPrintAdapter.ViewHolder target) {
    target.mFootPrintItemImg = null;
    target.mFootPrintItemTitle = null;
    target.mFootPrintItemReceive = null;
  }
}
