/*
 * Settings a concrete application returns from appConfig; its httpConfig parses each IDao
 * response.
 */
package com.norrolio.arad;

import com.norrolio.arad.http.HttpConfig;

public class AradApplicationConfig {

	/** 接口返回结果的解析方式 */
	public HttpConfig httpConfig;
}
