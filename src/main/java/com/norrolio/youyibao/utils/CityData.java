/*
 * Builds the city list for an indexable list view from a fixed table of name and pinyin pairs.
 * Each call wraps every pair in a CityItem and sorts the result by the item's index key.
 */
package com.norrolio.youyibao.utils;

import com.norrolio.arad.indexableListView.widget.ContactItemInterface;
import com.norrolio.youyibao.bean.CityItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 城市列表的数据：城市名和拼音，按拼音排序
 */
public class CityData {

	/**
	 * Each row is {name, pinyin}, and getSampleContactList passes the two values to CityItem in
	 * that order.
	 */
	private static final String[][] CITIES = {
			{"北京", "beijing"}, {"上海", "shanghai"}, {"天津", "tianjin"}, {"重庆", "chongqing"},
			{"广州", "guangzhou"}, {"深圳", "shenzhen"}, {"南京", "nanjing"}, {"杭州", "hangzhou"},
			{"苏州", "suzhou"}, {"武汉", "wuhan"}, {"成都", "chengdu"}, {"西安", "xian"},
			{"郑州", "zhengzhou"}, {"石家庄", "shijiazhuang"}, {"沈阳", "shenyang"}, {"大连", "dalian"},
			{"哈尔滨", "haerbin"}, {"长沙", "changsha"}, {"合肥", "hefei"}, {"福州", "fuzhou"},
			{"厦门", "xiamen"}, {"昆明", "kunming"}, {"济南", "jinan"}, {"青岛", "qingdao"},
			{"烟台", "yantai"}, {"潍坊", "weifang"}, {"淄博", "zibo"}, {"威海", "weihai"},
			{"临沂", "linyi"}, {"济宁", "jining"}, {"泰安", "taian"}, {"日照", "rizhao"},
			{"德州", "dezhou"}, {"聊城", "liaocheng"}, {"滨州", "binzhou"}, {"东营", "dongying"},
			{"菏泽", "heze"}, {"枣庄", "zaozhuang"}};

	/** 每次返回一个新的列表，调用方可以往里加 */
	public static List<ContactItemInterface> getSampleContactList() {
		List<ContactItemInterface> list = new ArrayList<ContactItemInterface>();
		for (String[] city : CITIES) {
			list.add(new CityItem(city[0], city[1]));
		}
		// Sorts by each item's index key as CityItem returns it. Collections.sort is stable, so
		// cities with equal keys keep their table order.
		Collections.sort(list, new Comparator<ContactItemInterface>() {
			@Override
			public int compare(ContactItemInterface a, ContactItemInterface b) {
				return a.getItemForIndex().compareTo(b.getItemForIndex());
			}
		});
		return list;
	}
}
