/*
 * Stand-in for the Baidu map SDK: the answer of a transit search.
 */
package com.baidu.mapapi.search;

public class MKTransitRouteResult {

	private MKPlanNode mEnd;
	private MKTransitRoutePlan[] mPlans;

	MKTransitRouteResult(MKPlanNode end, MKTransitRoutePlan... plans) {
		mEnd = end;
		mPlans = plans;
	}

	public int getNumPlan() {
		return mPlans.length;
	}

	public MKTransitRoutePlan getPlan(int index) {
		return mPlans[index];
	}

	public MKPlanNode getEnd() {
		return mEnd;
	}
}
