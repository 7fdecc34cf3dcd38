/*
 * Fetches one points item by id for the current user through the integralOrder action, either to
 * show its details or to redeem it. Only the detail reply, code 0, is parsed into jifen; the
 * redeem reply, code 1, is accepted without storing anything.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.JiFen;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JiFenDao extends IDao {
    private JiFen jifen;
    public JiFenDao(INetResult activity) {
        super(activity);
    }

    public void requestJiFenDetail(String integralId) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "integralOrder");
        params.put("id", integralId);
        params.put("uid", AppHolder.getInstance().user.getId());
        // state 1 asks for details; the redeem request below uses the same action with state 0.
        params.put("state", "1");
        getRequestForCode(Constants.URL, params,0);
    }

    public void requestJiFenExchange(String integralId) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "integralOrder");
        params.put("id", integralId);
        params.put("uid", AppHolder.getInstance().user.getId());
        params.put("state", "0");
        getRequestForCode(Constants.URL, params,1);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if (requestCode==0){
            jifen = JsonUtil.node2pojo(result.get("integral"),JiFen.class);
        }
    }
    /**
     * Returns null until a detail reply has been parsed.
     */
    public JiFen getJifen() {
        return jifen;
    }

}
