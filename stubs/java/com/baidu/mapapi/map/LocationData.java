/*
 * Stand-in for the Baidu map SDK: the data of the "my location" marker, in degrees.
 */
package com.baidu.mapapi.map;

public class LocationData {

	public double latitude;
	public double longitude;
}
