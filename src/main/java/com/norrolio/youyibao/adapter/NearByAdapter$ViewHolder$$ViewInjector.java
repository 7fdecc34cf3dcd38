/*
 * Binds the poiLayout LinearLayout into NearByAdapter.ViewHolder.mPoiLayout with a required
 * lookup, and reset sets it back to null. The adapter adds its header, card and footer views into
 * that layout.
 */
package com.norrolio.youyibao.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.norrolio.youyibao.R;

public class NearByAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NearByAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.poiLayout, "field 'mPoiLayout'");
        target.mPoiLayout = (LinearLayout) view;
    }

    public static void reset(NearByAdapter.ViewHolder target) {
        target.mPoiLayout = null;
    }
}
