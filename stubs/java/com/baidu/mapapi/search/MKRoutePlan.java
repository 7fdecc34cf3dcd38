/*
 * Stand-in for the Baidu map SDK: one driving plan, made of routes.
 */
package com.baidu.mapapi.search;

public class MKRoutePlan {

	private MKRoute[] mRoutes;

	MKRoutePlan(MKRoute... routes) {
		mRoutes = routes;
	}

	public MKRoute getRoute(int index) {
		return mRoutes[index];
	}
}
