/*
 * Sends coupon requests by GET to Constants.URL with request codes 0 to 4, and gathers the parsed
 * replies into lists and strings that the screens read through the getters once a request
 * succeeds. Three lists collect coupon data and accumulate across replies, because this class only
 * ever appends to them. A caller that requests the same data again must clear the list first,
 * through the live list that its getter returns, or it will show duplicates. An adapter bound to
 * one of these lists sees new items after notifyDataSetChanged. The claim and available-coupon
 * requests read the logged-in user's id from AppHolder, so a user must be set before they are
 * called.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.YhjEnterprise;
import com.norrolio.youyibao.bean.YouHuiJDetail;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouHuiJDao extends IDao {
    /**
     * Filled by the code-0 reply (act myCardCoupon).
     */
    private List<YhjEnterprise> yhjEnterprise = new ArrayList<>();
    /**
     * Filled by the code-1 reply (act getCardCoupon); the getter returns this same instance, which
     * the claim screen binds to its adapter.
     */
    private List<YouHuiJDetail> yhjList     = new ArrayList<>();
    /**
     * Filled by the code-3 reply, together with cardMoney.
     */
    private List<YouHuiJDetail> yhjDiaList  = new ArrayList<>();
    /**
     * Written only through setYhjMoney; no reply sets it.
     */
    private String              yhjMoney;
    /**
     * The status from a claim reply (code 2); the claim screen treats "200" as success.
     */
    private String              lingquMess;
    private String              cardMoney;
    /**
     * The status from the code-4 reply that uses a card and coupon in a payment.
     */
    private String              useCardMessage;

    public YouHuiJDao(INetResult activity) {
        super(activity);
    }

    public String getYhjMoney() {
        return yhjMoney;
    }

    public void setYhjMoney(String yhjMoney) {
        this.yhjMoney = yhjMoney;
    }

    /**
     * 请求所有优惠卷
     */
    public void requestYouHuiJ(String id, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "myCardCoupon");
        params.put("id", id);
        // The status argument is sent under the key state.
        params.put("state", status);
        getRequestForCode(Constants.URL, params, 0);
    }

    /**
     * 企业优惠卷点击领取  查看优惠卷
     */
    public void requestYhjLingqu(String Entid) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "getCardCoupon");
        params.put("id", Entid);
        // Precondition: AppHolder must hold a logged-in user, otherwise a NullPointerException is
        // thrown.
        params.put("userid", AppHolder.getInstance().user.getId());

        getRequestForCode(Constants.URL, params, 1);

    }

    /**
     * 优惠卷 点击领取
     */
    public void requestLingQu(String Entid, String yhjId) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "getConfirmCardCoupon");
        // The enterprise id goes out as partner_id and the coupon id as cardcoupon_id.
        params.put("partner_id", Entid);
        params.put("cardcoupon_id", yhjId);
        params.put("userid", AppHolder.getInstance().user.getId());
        getRequestForCode(Constants.URL, params, 2);

    }

    /**
     * 请求可使用优惠卷
     */
    public void requestDialogYhj(String Entid, String cardId, String umoney) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "dialogCardCoupon");
        params.put("partner_id", Entid);
        params.put("cardId", cardId);
        params.put("umoney", umoney);
        params.put("id", AppHolder.getInstance().user.getId());

        getRequestForCode(Constants.URL, params, 3);
    }

    /**
     * 选中 支付使用优惠卷
     */
    public void requestPayForUseYHJ(String cardId, double money, double umoney, String pid, String coupon) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "useCard");
        params.put("id", cardId);
        // The doubles become strings by concatenation, so 12.5 is sent as "12.5" and 10 as "10.0".
        params.put("money", money + "");
        params.put("umoney", umoney + "");
        params.put("pid", pid);
        params.put("coupon", coupon);
        getRequestForCode(Constants.URL, params, 4);

    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if (requestCode == 0) {
            // Each list reply reads its list node; when node2pojo yields null nothing is appended,
            // and the earlier contents remain.
            List<YhjEnterprise> _yhjlist = JsonUtil.node2pojo(result.get("list"), new TypeReference<List<YhjEnterprise>>() {
            });
            if (_yhjlist != null)
                yhjEnterprise.addAll(_yhjlist);

        } else if (requestCode == 1) {
            List<YouHuiJDetail> _yhjlist = JsonUtil.node2pojo(result.get("list"), new TypeReference<List<YouHuiJDetail>>() {
            });
            if (_yhjlist != null)
                yhjList.addAll(_yhjlist);

        } else if (requestCode == 2) {
            // The status node is converted to a String and overwrites any earlier claim result.
            lingquMess = JsonUtil.node2pojo(result.get("status"), new TypeReference<String>() {
            });

        } else if (requestCode == 3) {
            List<YouHuiJDetail> _yhjlist = JsonUtil.node2pojo(result.get("list"), new TypeReference<List<YouHuiJDetail>>() {
            });
            if (_yhjlist != null)
                yhjDiaList.addAll(_yhjlist);

            // The same code-3 reply also supplies the card balance, stored as a String.
            cardMoney = JsonUtil.node2pojo(result.get("cardMoney"), new TypeReference<String>() {
            });

        } else if (requestCode == 9) {
            List<YouHuiJDetail> _yhjlist = JsonUtil.node2pojo(result.get("list"), new TypeReference<List<YouHuiJDetail>>() {
            });
            if (_yhjlist != null)
                yhjList.addAll(_yhjlist);

        } else if (requestCode == 4) {
            useCardMessage = JsonUtil.node2pojo(result.get("status"), new TypeReference<String>() {
            });

        }
    }


    public List<YhjEnterprise> getYhjEnterprise() {
        return yhjEnterprise;
    }

    public List<YouHuiJDetail> getYhjList() {
        return yhjList;
    }

    public String getLingquMess() {
        return lingquMess;
    }

    public List<YouHuiJDetail> getYhjDiaList() {
        return yhjDiaList;
    }

    public String getCardMoney() {
        return cardMoney;
    }

    public String getUseCardMessage() {
        return useCardMessage;
    }
}
