/*
 * Stand-in for the Baidu map SDK: the layer of a transit plan; it knows the span from the
 * plan's start to its end.
 */
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKTransitRoutePlan;

public class TransitOverlay extends Overlay {

	private int mLatSpanE6;
	private int mLonSpanE6;

	public TransitOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKTransitRoutePlan plan) {
		mLatSpanE6 = RouteOverlay.latSpan(plan.getStart(), plan.getEnd());
		mLonSpanE6 = RouteOverlay.lonSpan(plan.getStart(), plan.getEnd());
	}

	public int getLatSpanE6() {
		return mLatSpanE6;
	}

	public int getLonSpanE6() {
		return mLonSpanE6;
	}
}
