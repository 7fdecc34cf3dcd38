/*
 * Binds the two footer views of a NearByAdapter row by id into a BottomViewHolder's fields. inject
 * fills the fields and reset sets them back to null.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class NearByAdapter$BottomViewHolder$$ViewInjector {
    /**
     * Both lookups are required, so a layout missing either id fails with the quoted field name in
     * the error.
     */
    public static void inject(ButterKnife.Finder finder, final NearByAdapter.BottomViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tuanlist_poi_total_num, "field 'mTuanlistPoiTotalNum'");
        target.mTuanlistPoiTotalNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.poiLayout_bottom, "field 'mPoiLayoutBottom'");
        target.mPoiLayoutBottom = (RelativeLayout) view;
    }

    public static void reset(NearByAdapter.BottomViewHolder target) {
        target.mTuanlistPoiTotalNum = null;
        target.mPoiLayoutBottom = null;
    }
}
