/*
 * Stand-in for the Baidu map SDK: one transit plan from a start to an end point, in legs.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKTransitRoutePlan {

	private String mContent;
	private GeoPoint mStart;
	private GeoPoint mEnd;
	private MKLine[] mLines;

	MKTransitRoutePlan(String content, GeoPoint start, GeoPoint end, MKLine... lines) {
		mContent = content;
		mStart = start;
		mEnd = end;
		mLines = lines;
	}

	public String getContent() {
		return mContent;
	}

	public int getNumLines() {
		return mLines.length;
	}

	public MKLine getLine(int index) {
		return mLines[index];
	}

	public GeoPoint getStart() {
		return mStart;
	}

	public GeoPoint getEnd() {
		return mEnd;
	}
}
