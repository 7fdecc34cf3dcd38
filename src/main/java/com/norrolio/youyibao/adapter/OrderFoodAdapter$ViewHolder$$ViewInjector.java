/*
 * Binds the title, minus button, count, plus button and price views of a food list item by id into
 * OrderFoodAdapter.ViewHolder. reset sets all five fields back to null.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class OrderFoodAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup is required and fails with the quoted field name if its id is missing. Both
     * buttons must be ImageViews and the other three must be TextViews.
     */
    public static void inject(ButterKnife.Finder finder, final OrderFoodAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.food_title, "field 'mFoodTitle'");
        target.mFoodTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.food_btn_minus, "field 'mFoodBtnMinus'");
        target.mFoodBtnMinus = (ImageView) view;
        view = finder.findRequiredView(source, R.id.food_btn_num, "field 'mFoodBtnNum'");
        target.mFoodBtnNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.food_btn_plus, "field 'mFoodBtnPlus'");
        target.mFoodBtnPlus = (ImageView) view;
        view = finder.findRequiredView(source, R.id.food_price, "field 'mFoodPrice'");
        target.mFoodPrice = (TextView) view;
    }

    public static void reset(OrderFoodAdapter.ViewHolder target) {
        target.mFoodTitle = null;
        target.mFoodBtnMinus = null;
        target.mFoodBtnNum = null;
        target.mFoodBtnPlus = null;
        target.mFoodPrice = null;
    }
}
