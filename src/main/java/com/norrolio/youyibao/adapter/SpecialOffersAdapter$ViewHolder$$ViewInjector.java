/*
 * Binds the five widgets of a special-offer list row into a SpecialOffersAdapter.ViewHolder:
 * inject looks each one up by resource id in the source and casts it to the field's type, and
 * reset nulls the same five fields so the holder no longer holds the row's views.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class SpecialOffersAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.norrolio.youyibao.adapter.SpecialOffersAdapter.ViewHolder target, Object source) {
    View view;
    // The description text names the field, so a row layout without this id fails with a message
    // that points at it.
    view = finder.findRequiredView(source, R.id.so_title, "field 'mSoTitle'");
    target.mSoTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.so_date, "field 'mSoDate'");
    target.mSoDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.so_like, "field 'mSoLike'");
    target.mSoLike = (TextView) view;
    view = finder.findRequiredView(source, R.id.so_join, "field 'mSoJoin'");
    target.mSoJoin = (Button) view;
    view = finder.findRequiredView(source, R.id.so_image, "field 'mSoImage'");
    target.mSoImage = (ImageView) view;
  }

  public static void reset(com.norrolio.youyibao.adapter.SpecialOffersAdapter.ViewHolder target) {
    target.mSoTitle = null;
    target.mSoDate = null;
    target.mSoLike = null;
    target.mSoJoin = null;
    target.mSoImage = null;
  }
}
