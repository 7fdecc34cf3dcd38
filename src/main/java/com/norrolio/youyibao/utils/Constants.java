/*
 * Collects the server addresses, the map key and the preference key names in one place. URL and
 * IMAGE_URL are built from SERVER when the class loads. The system property must therefore be set
 * before any of these constants is first read.
 */
package com.norrolio.youyibao.utils;

public class Constants {

	/** 服务器地址，由系统属性 yyb.server 给出（默认本机） */
	public static final String SERVER = System.getProperty("yyb.server", "http://127.0.0.1:8380");
	/** 接口地址，用 act 参数选择操作 */
	public static final String URL = SERVER + "/api";
	/** 图片地址前缀，接口返回相对路径 */
	public static final String IMAGE_URL = SERVER + "/img/";

	/** 百度地图的 key */
	public static final String MAP_KEY = "YOUR_BAIDU_MAP_KEY";

	// preferences 中的键
	public static final String P_autologin = "autologin";
	public static final String P_username = "username";
	public static final String P_password = "password";
	public static final String P_wifi = "wifi";
	public static final String P_push = "push";
	public static final String P_city = "city";
	public static final String P_lat = "lat";
	public static final String P_log = "log";
	public static final String P_search = "search";
}
