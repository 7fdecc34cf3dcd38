/*
 * Loads four server lists: drivers (moreList), points items (integral), partners as cards
 * (partnerList) and apps (applist). Each list comes back as the first page of at most 50 rows.
 * Each request method tags its call with its own code, 0 to 3, and onRequestSuccess uses that code
 * to choose which list the reply's dataList is parsed into. The getters hand out the lists
 * themselves, so callers read them after a reply. Replies are appended and never cleared here, so
 * repeating a request adds its rows after the earlier ones.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Card;
import com.norrolio.youyibao.bean.Driver;
import com.norrolio.youyibao.bean.JiFen;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindDao extends IDao {
    private List<Driver> list = new ArrayList<>();
    private List<JiFen> jiFenList = new ArrayList<>();
    private List<Card> foodList = new ArrayList<>();
    private List<JiFen> appList = new ArrayList<>();

    public FindDao(INetResult activity) {
        super(activity);
    }

    /**
     * 获取全部
     */
    public void requestAll(String state) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "moreList");
        params.put("state", state);
        params.put("currentPage", "1");
        params.put("rowCountPerPage", "50");
        getRequestForCode(Constants.URL, params,0);
    }
    /**
     * 获取全部积分
     */
    public void requestAllJifen(String state) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "integral");
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("state", state);
        params.put("currentPage", "1");
        params.put("rowCountPerPage", "50");
        // Code 1 sends the reply into jiFenList; of the four requests, only this one also sends
        // the user id.
        getRequestForCode(Constants.URL, params,1);
    }
    /**
     * 应用市场
     */
    public void requestAllApp() {
        Map<String, String> params = new HashMap<>();
        params.put("act", "applist");
        params.put("currentPage", "1");
        params.put("rowCountPerPage", "50");
        // Uses code 3 rather than 2, because code 2 belongs to the partner list below; the app
        // list reuses the JiFen type of the points list.
        getRequestForCode(Constants.URL, params,3);
    }
    /**
     * 获取全部订餐
     */
    public void requestAllOrderFood(String state) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "partnerList");
        params.put("state", state);
        params.put("currentPage", "1");
        params.put("rowCountPerPage", "50");
        getRequestForCode(Constants.URL, params,2);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if (requestCode == 0){
            // If parsing yields null the list is left as it is; otherwise the parsed rows are
            // added after any rows already there, so two replies of 50 rows each leave 100.
            List<Driver> _driverList = JsonUtil.node2pojo(result.get("dataList"),new TypeReference<List<Driver>>(){});
            if (_driverList != null){
                list.addAll(_driverList);
            }
        }else if (requestCode == 1){
           List<JiFen> _jiFenList = JsonUtil.node2pojo(result.get("dataList"),new TypeReference<List<JiFen>>(){});
           if (_jiFenList != null)
               jiFenList.addAll(_jiFenList);
        }else if (requestCode == 2){
            List<Card> _foodList = JsonUtil.node2pojo(result.get("dataList"),new TypeReference<List<Card>>(){});
            if (_foodList != null)
               foodList.addAll(_foodList);
        }else if (requestCode == 3){
            List<JiFen> _appList = JsonUtil.node2pojo(result.get("dataList"),new TypeReference<List<JiFen>>(){});
            if (_appList != null)
                appList.addAll(_appList);
        }

    }

    public List<Driver> getList() {
        return list;
    }

    public List<JiFen> getJiFenList() {
        return jiFenList;
    }

    public List<Card> getFoodList() {
        return foodList;
    }

    public List<JiFen> getAppList() {
        return appList;
    }
}
