/*
 * Fills a NearByAdapter.HeaderViewHolder with the store-position and store-name TextViews, found
 * by id, and reset nulls both.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class NearByAdapter$HeaderViewHolder$$ViewInjector {
    /**
     * Both ids must exist in source, or findRequiredView raises an error naming the missing field.
     */
    public static void inject(ButterKnife.Finder finder, final NearByAdapter.HeaderViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tuanlist_poi_store_position, "field 'mTuanlistPoiStorePosition'");
        target.mTuanlistPoiStorePosition = (TextView) view;
        view = finder.findRequiredView(source, R.id.tuanlist_poi_store_name, "field 'mTuanlistPoiStoreName'");
        target.mTuanlistPoiStoreName = (TextView) view;
    }

    public static void reset(NearByAdapter.HeaderViewHolder target) {
        target.mTuanlistPoiStorePosition = null;
        target.mTuanlistPoiStoreName = null;
    }
}
