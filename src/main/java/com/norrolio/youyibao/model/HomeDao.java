/*
 * Fetches the home screen data and the city list and keeps them for the UI. requestAllInfo sends
 * the user id, city id and current coordinates. Its reply fills the carousel, type grid, liked
 * cards, partner list and notice count, and sets the share link kept on AppHolder. requestCityInfo
 * fills cityList under request code 1. Each list is cleared and refilled on each reply, so the
 * getters reflect the latest response.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.R;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.bean.HomePage;
import com.norrolio.youyibao.bean.HomeType;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeDao extends IDao {
    private List<HomePage> homePageList = new ArrayList<>();
    private ArrayList<HomeType> homeTypeList = new ArrayList<>();
    private List<Card> homeCardList = new ArrayList<>();
    private List<HomePage> enterpriseList = new ArrayList<>();
    private List<HomeType> cityList = new ArrayList<>();
    /**
     * Count read from the index reply's info field; it stays 0 until a reply has been handled.
     */
    private int notice;

    public HomeDao(INetResult activity) {
        super(activity);
    }

    public void requestAllInfo(String cityId) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "index");
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("cityId", cityId);
        // StartActivity stores the longitude in the location's latitude field and the latitude in
        // its longitude field, so mapx is the longitude and mapy the latitude.
        params.put("mapx", AppHolder.getInstance().location.getLatitude()+"");
        params.put("mapy", AppHolder.getInstance().location.getLongitude()+"");
        getRequest(Constants.URL, params);
    }
    public void requestCityInfo(String cityId) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "citysList");
        params.put("city", cityId);
        getRequestForCode(Constants.URL, params,1);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if (requestCode==0){
            List<HomePage> _homePage = JsonUtil.node2pojo(result.get("carousel"),new TypeReference<List<HomePage>>(){});
            // Each list is cleared before addAll, so a repeated index call replaces the rows
            // instead of duplicating them.
            homePageList.clear();
            homePageList.addAll(_homePage);

            List<HomeType> _homeType = JsonUtil.node2pojo(result.get("types"),new TypeReference<List<HomeType>>(){});
            homeTypeList.clear();
            homeTypeList.addAll(_homeType);

            List<Card> _homeCard = JsonUtil.node2pojo(result.get("like"),new TypeReference<List<Card>>(){});
            homeCardList.clear();
            homeCardList.addAll(_homeCard);

            List<HomePage> _enterpriseList = JsonUtil.node2pojo(result.get("ps"),new TypeReference<List<HomePage>>(){});
            enterpriseList.clear();
            enterpriseList.addAll(_enterpriseList);
            // asInt turns numeric text such as "3" into 3 and falls back to 0 for a value it
            // cannot convert.
            notice = result.get("info").asInt();

            // The iOSUrl text is stored on the app-wide AppHolder as the share link, so it
            // outlives this object.
            AppHolder.getInstance().shareUrl = result.get("iOSUrl").asText();
            // Added after the server types each time this branch runs, so the grid ends with a
            // local more entry that uses the home_more drawable. The list was cleared just above,
            // so this entry is never doubled.
            homeTypeList.add(new HomeType("more", "更多", "", false, R.drawable.home_more));
        }else if (requestCode==1){
            List<HomeType> _homeType = JsonUtil.node2pojo(result.get("dataList"),new TypeReference<List<HomeType>>(){});
            cityList.clear();
            cityList.addAll(_homeType);
        }

    }

    public List<HomePage> getHomePageList() {
        return homePageList;
    }

    public ArrayList<HomeType> getHomeTypeList() {
        return homeTypeList;
    }

    public List<Card> getHomeCardList() {
        return homeCardList;
    }

    public List<HomePage> getEnterpriseList() {
        return enterpriseList;
    }

    public int getNotice() {
        return notice;
    }

    public List<HomeType> getCityList() {
        return cityList;
    }
}
