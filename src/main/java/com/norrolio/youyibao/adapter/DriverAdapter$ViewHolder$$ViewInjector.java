/*
 * Binds and unbinds the six views of a DriverAdapter row holder. ButterKnife.inject, called from
 * the holder's constructor, reaches inject, which finds each id inside the source view and casts
 * it to the field's type. findRequiredView fails, naming the quoted field, if the inflated layout
 * lacks an id. A widget of another type makes the cast fail. reset nulls every field so the holder
 * stops referencing its views.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class DriverAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DriverAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.driver_img, "field 'mDriverImg'");
    target.mDriverImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.driver_name, "field 'mDriverName'");
    target.mDriverName = (TextView) view;
    view = finder.findRequiredView(source, R.id.driver_title, "field 'mDriverTitle'");
    target.mDriverTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.driver_title2, "field 'mDriverTitle2'");
    target.mDriverTitle2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.driver_title3, "field 'mDriverTitle3'");
    target.mDriverTitle3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.driver_tel, "field 'mDriverTel'");
    target.mDriverTel = (ImageView) view;
  }

  public static void reset(DriverAdapter.ViewHolder target) {
    target.mDriverImg = null;
    target.mDriverName = null;
    target.mDriverTitle = null;
    target.mDriverTitle2 = null;
    target.mDriverTitle3 = null;
    target.mDriverTel = null;
  }
}
