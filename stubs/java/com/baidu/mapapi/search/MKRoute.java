/*
 * Stand-in for the Baidu map SDK: a driving route, a list of steps.
 */
package com.baidu.mapapi.search;

public class MKRoute {

	private MKStep[] mSteps;

	MKRoute(MKStep... steps) {
		mSteps = steps;
	}

	public int getNumSteps() {
		return mSteps.length;
	}

	public MKStep getStep(int index) {
		return mSteps[index];
	}
}
