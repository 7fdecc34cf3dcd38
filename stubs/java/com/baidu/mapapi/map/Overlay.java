/*
 * Stand-in for the Baidu map SDK: what MapView.getOverlays() holds.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
