/*
 * Holds app-wide runtime state in one lazily created instance. The state covers the logged-in
 * user, the image and push preferences, the shop type, area and sort category lists, update info
 * from the version check, and the current location. Callers read and write the public fields
 * directly.
 */
package com.norrolio.youyibao;

import com.norrolio.youyibao.bean.Category;
import com.norrolio.youyibao.bean.Location;
import com.norrolio.youyibao.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局共享的运行时数据
 *
 */
public class AppHolder {

	private AppHolder() {}

	private static AppHolder instance;

	public static AppHolder getInstance() {
		if (instance == null) {
			instance = new AppHolder();
		}
		return instance;
	}

	public User user;//客户信息

	public boolean isOnlyShowInWifi = false;
	public boolean isPush = true;
	
	public List<Category> shopType = new ArrayList<Category>();
	public List<Category> area = new ArrayList<Category>();
	public List<Category> sort = new ArrayList<Category>();
	
	public String shareUrl;
	public double version;
	public String apkUrl;
	public String apkVerIntro;
	
	//地理位置
	public Location location;
	
	{
		user = new User();
		location = new Location();
	}
}
