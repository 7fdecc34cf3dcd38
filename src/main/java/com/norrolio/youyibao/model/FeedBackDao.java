/*
 * Sends one feedback report for the logged-in user under request code 0; onRequestSuccess keeps
 * nothing from the reply.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FeedBackDao extends IDao {

    public FeedBackDao(INetResult activity) {
        super(activity);
    }

    public void report(String reson, String other) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "feedback");
        params.put("id", AppHolder.getInstance().user.getId());
        // A null reason is replaced by the placeholder 无; other is passed through unchanged, and
        // state is fixed at 0.
        params.put("reason", reson == null ? "无" : reson);
        params.put("other", other);
        params.put("state", "0");
        getRequestForCode(Constants.URL, params, 0);

    }

    @Override
    public void onRequestSuccess(JsonNode node, int requestCode) throws IOException {
    }
}
