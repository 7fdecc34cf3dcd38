/*
 * Stand-in for the Baidu map SDK's route search: with no road data here, a search answers
 * (through the listener, on the main thread) with one plan going straight from the start point
 * to the end point, its length computed from the two points.
 */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {

	private Handler mHandler = new Handler(Looper.getMainLooper());
	private MKSearchListener mListener;
	private int mDrivingPolicy;

	public void init(BMapManager manager, MKSearchListener listener) {
		mListener = listener;
	}

	public void setDrivingPolicy(int policy) {
		mDrivingPolicy = policy;
	}

	public void drivingSearch(String startCity, final MKPlanNode start, String endCity, final MKPlanNode end) {
		final MKRoute route = new MKRoute(
				new MKStep(start.pt, "从 " + text(start.pt) + " 出发，行驶" + distance(start.pt, end.pt)),
				new MKStep(end.pt, "到达 " + text(end.pt)));
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mListener.onGetDrivingRouteResult(new MKDrivingRouteResult(end, new MKRoutePlan(route)), 0);
			}
		});
	}

	public void transitSearch(String city, final MKPlanNode start, final MKPlanNode end) {
		final MKTransitRoutePlan plan = new MKTransitRoutePlan("方案1", start.pt, end.pt,
				new MKLine("从 " + text(start.pt) + " 出发，乘车" + distance(start.pt, end.pt)),
				new MKLine("到达 " + text(end.pt)));
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mListener.onGetTransitRouteResult(new MKTransitRouteResult(end, plan), 0);
			}
		});
	}

	private static String text(GeoPoint p) {
		return "(" + p.getLatitudeE6() / 1e6 + "," + p.getLongitudeE6() / 1e6 + ")";
	}

	/** 两点间的球面距离，如 "约850米"、"约3.2公里" */
	private static String distance(GeoPoint a, GeoPoint b) {
		double lat1 = Math.toRadians(a.getLatitudeE6() / 1e6);
		double lat2 = Math.toRadians(b.getLatitudeE6() / 1e6);
		double dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1e6);
		double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
		long meters = Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
		return meters < 1000 ? "约" + meters + "米" : "约" + Math.round(meters / 100.0) / 10.0 + "公里";
	}
}
