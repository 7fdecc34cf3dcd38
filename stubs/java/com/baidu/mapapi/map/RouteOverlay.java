/*
 * Stand-in for the Baidu map SDK: the layer of a driving route; it knows the span of the
 * route's points.
 */
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Draws nothing, unlike the SDK's route overlay, which draws the route on the map; spans come from
 * the step points alone.
 */
public class RouteOverlay extends Overlay {

	private int mLatSpanE6;
	private int mLonSpanE6;

	public RouteOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKRoute route) {
		GeoPoint[] points = new GeoPoint[route.getNumSteps()];
		for (int i = 0; i < points.length; i++) {
			points[i] = route.getStep(i).getPoint();
		}
		mLatSpanE6 = latSpan(points);
		mLonSpanE6 = lonSpan(points);
	}

	public int getLatSpanE6() {
		return mLatSpanE6;
	}

	public int getLonSpanE6() {
		return mLonSpanE6;
	}

	static int latSpan(GeoPoint... points) {
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (GeoPoint p : points) {
			min = Math.min(min, p.getLatitudeE6());
			max = Math.max(max, p.getLatitudeE6());
		}
		return points.length == 0 ? 0 : max - min;
	}

	static int lonSpan(GeoPoint... points) {
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (GeoPoint p : points) {
			min = Math.min(min, p.getLongitudeE6());
			max = Math.max(max, p.getLongitudeE6());
		}
		return points.length == 0 ? 0 : max - min;
	}
}
