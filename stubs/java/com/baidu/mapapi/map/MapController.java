/*
 * Stand-in for the Baidu map SDK: keeps the map's centre and zoom level (3 to 19).
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	private GeoPoint mCenter;
	private int mZoom = 12;
	private boolean mClickEnabled;

	public void enableClick(boolean enabled) {
		mClickEnabled = enabled;
	}

	public void setZoom(int zoom) {
		mZoom = Math.max(3, Math.min(19, zoom));
	}

	public void setCenter(GeoPoint center) {
		mCenter = center;
	}

	/** 取能容下这个跨度的最大级别（级别每加一，可见范围减半，3级约看全国） */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int span = Math.max(latSpanE6, lonSpanE6);
		if (span <= 0) {
			return;
		}
		setZoom((int) Math.floor(Math.log(360e6 / span) / Math.log(2)));
	}

	public void animateTo(GeoPoint point) {
		mCenter = point;
	}
}
