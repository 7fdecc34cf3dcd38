/*
 * Stand-in for the Baidu map SDK: network and key errors of BMapManager.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
