/*
 * Binds the four views of an order list item (image, title, info and receive text) by id into
 * OrderAdapter.ViewHolder. reset clears the same four fields.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class OrderAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup is required, so a layout lacking any of these ids makes binding fail with the
     * quoted field name. The casts succeed only if order_item_img is an ImageView and the rest are
     * TextViews.
     */
    public static void inject(ButterKnife.Finder finder, final OrderAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_item_img, "field 'mOrderItemImg'");
        target.mOrderItemImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.order_item_title, "field 'mOrderItemTitle'");
        target.mOrderItemTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.order_item_info, "field 'mOrderItemInfo'");
        target.mOrderItemInfo = (TextView) view;
        view = finder.findRequiredView(source, R.id.order_item_receive, "field 'mOrderItemReceive'");
        target.mOrderItemReceive = (TextView) view;
    }

    public static void reset(OrderAdapter.ViewHolder target) {
        target.mOrderItemImg = null;
        target.mOrderItemTitle = null;
        target.mOrderItemInfo = null;
        target.mOrderItemReceive = null;
    }
}
