/*
 * Stand-in for the Baidu map SDK: named by MKSearchListener only; MKSearch never answers with it.
 */
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
}
