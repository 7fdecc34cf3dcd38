/*
 * Stand-in for the Baidu location SDK: the listener that LocationClient reports to.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
