/*
 * Stand-in for the Baidu map SDK: the answer of a driving search.
 */
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {

	private MKPlanNode mEnd;
	private MKRoutePlan[] mPlans;

	MKDrivingRouteResult(MKPlanNode end, MKRoutePlan... plans) {
		mEnd = end;
		mPlans = plans;
	}

	public int getNumPlan() {
		return mPlans.length;
	}

	public MKRoutePlan getPlan(int index) {
		return mPlans[index];
	}

	public MKPlanNode getEnd() {
		return mEnd;
	}
}
