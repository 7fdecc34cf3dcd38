/*
 * Looks up the seven views of one card item by resource id and stores them, cast to their widget
 * types, in a NearByAdapter.CardViewHolder. reset drops all seven references by setting them to
 * null.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class NearByAdapter$CardViewHolder$$ViewInjector {
    /**
     * Each lookup is required, and a missing id stops binding with an error that carries the
     * quoted field name. The casts assume home_card_item_img is an ImageView, home_card_item_rl is
     * a RelativeLayout and the other five are TextViews.
     */
    public static void inject(ButterKnife.Finder finder, final NearByAdapter.CardViewHolder target, Object source) {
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
        view = finder.findRequiredView(source, R.id.home_card_item_rl, "field 'mHomeCardItemRL'");
        target.mHomeCardItemRL = (RelativeLayout) view;
    }

    /**
     * Clears the same seven fields that inject sets, so the holder keeps no views after reset.
     */
    public static void reset(NearByAdapter.CardViewHolder target) {
        target.mHomeCardItemImg = null;
        target.mHomeCardItemTitle = null;
        target.mHomeCardItemInfo = null;
        target.mHomeCardItemReceive = null;
        target.mHomeCardItemPraise = null;
        target.mHomeCardItemDistance = null;
        target.mHomeCardItemRL = null;
    }
}
