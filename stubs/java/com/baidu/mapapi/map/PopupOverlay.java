/*
 * Stand-in for the Baidu map SDK: the bubble layer; it keeps the bubble shown last and where.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay {

	private Bitmap mBitmap;
	private GeoPoint mPoint;
	private int mYOffset;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
	}

	public void showPopup(Bitmap bitmap, GeoPoint point, int yOffset) {
		mBitmap = bitmap;
		mPoint = point;
		mYOffset = yOffset;
	}

	public interface PopupClickListener {
		void onClickedPopup(int index);
	}
}
