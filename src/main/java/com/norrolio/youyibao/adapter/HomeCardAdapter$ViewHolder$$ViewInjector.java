/*
 * Binds the eight views of a HomeCardAdapter row holder: the image, five text fields, the
 * SwipeLayout wrapping the row and the trash button revealed by swiping. inject runs through
 * ButterKnife.inject in the holder's constructor and casts each view to its field's type.
 * findRequiredView fails, naming the quoted field, when an id is missing from the layout. reset
 * nulls all eight fields.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;
import com.daimajia.swipe.SwipeLayout;

public class HomeCardAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeCardAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_card_item_img, "field 'mHomeCardItemImg'");
    target.mHomeCardItemImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_card_item_title, "field 'mHomeCardItemTitle'");
    target.mHomeCardItemTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_card_item_info, "field 'mHomeCardItemInfo'");
    target.mHomeCardItemInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_card_item_receive, "field 'mHomeCardItemReceive'");
    target.mHomeCardItemReceive = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_card_item_praise, "field 'mHomeCardItemPraise'");
    target.mHomeCardItemPraise = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_card_item_distance, "field 'mHomeCardItemDistance'");
    target.mHomeCardItemDistance = (TextView) view;
    // This id is the one HomeCardAdapter.getSwipeLayoutResourceId returns, so the swipe adapter
    // and the holder drive the same SwipeLayout.
    view = finder.findRequiredView(source, R.id.home_card_swipe, "field 'mSwipeLayout'");
    target.mSwipeLayout = (SwipeLayout) view;
    view = finder.findRequiredView(source, R.id.trash, "field 'mTrash'");
    target.mTrash = (TextView) view;
  }

  public static void reset(HomeCardAdapter.ViewHolder target) {
    target.mHomeCardItemImg = null;
    target.mHomeCardItemTitle = null;
    target.mHomeCardItemInfo = null;
    target.mHomeCardItemReceive = null;
    target.mHomeCardItemPraise = null;
    target.mHomeCardItemDistance = null;
    target.mSwipeLayout = null;
    target.mTrash = null;
  }
}
