/*
 * Manages the user's own saved cards: lists them, uploads a new card with front and side images,
 * loads one card's detail, and deletes or pins a card. Each request carries its own code (0 list,
 * 1 upload, 2 detail, 3 delete, 4 pin), and onRequestSuccess applies the reply to myCardList,
 * filterList or myCardDetail. Delete and pin store the target id in cardId before sending, because
 * the reply handler needs it to find the card. A second delete or pin sent before the first reply
 * arrives overwrites that id.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.MyCard;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalCardDao extends ICardDao {

    private List<MyCard> myCardList = new ArrayList<>();
    private List<MyCard> filterList = new ArrayList<>();

    private int topCardPosition;
    private int deleteCardPosition;
    private String cardId;
    private MyCard myCardDetail;

    public LocalCardDao(INetResult activity) {
        super(activity);
    }

    public void requestLocalCards() {
        Map<String, String> params = new HashMap<>();
        params.put("act", "myCards");
        params.put("id", AppHolder.getInstance().user.getId());
        getRequestForCode(Constants.URL, params, 0);
    }

    public void uploadCard(String title, String code, String remark, InputStream front, InputStream side) {
        RequestParams params = new RequestParams();
        params.setContentEncoding("UTF-8");
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("title", title);
        params.put("code", code);
        params.put("remark", remark);
        params.put("front", front, "1.jpg");
        params.put("side", side, "2.jpg");
        // Posted to the base URL with act in the query string, since image streams cannot travel
        // in a GET query; RequestParams sends the two streams as form parts named 1.jpg and 2.jpg.
        postRequest(Constants.URL + "?act=uploadCard", params, 1);
    }

    public void cardDetail(String cardId) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "myCardDetail");
        params.put("id", cardId);
        getRequestForCode(Constants.URL, params, 2);
    }

    @Override
    public void deleteCard(String cardId, int position) {
        this.deleteCardPosition = position;
        this.cardId = cardId;

        Map<String, String> params = new HashMap<>();
        params.put("act", "myCardTopOrDel");
        params.put("id", cardId);
        params.put("state", "1");
        getRequestForCode(Constants.URL, params,3);
    }

    @Override
    public void topCard(String cardId, int position) {
        this.topCardPosition = position;
        this.cardId = cardId;

        Map<String, String> params = new HashMap<>();
        params.put("act", "myCardTopOrDel");
        params.put("id", cardId);
        params.put("state", "0");
        getRequestForCode(Constants.URL, params,4);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if (requestCode == 0) {
            List<MyCard> _localCard = JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<MyCard>>() {
            });
            // A null parse leaves the previous list in place instead of clearing it.
            if (_localCard != null) {
                myCardList.clear();
                myCardList.addAll(_localCard);
            }
        } else if (requestCode == 1) {
        } else if (requestCode == 2) {

            // Stays null until this reply arrives; getMyCardDetail covers that case by returning
            // an empty MyCard.
            myCardDetail = JsonUtil.node2pojo(result.get("card"), MyCard.class);
        } else if (requestCode == 3) {
            // Only the first card with a matching id is removed. The break ends the for-each right
            // after remove, which would otherwise throw ConcurrentModificationException on the
            // next step.
            for (MyCard card : filterList) {
                if (card.getId().equals(cardId)) {
                    filterList.remove(card);
                    break;
                }
            }

            for (MyCard card : myCardList) {
                if (card.getId().equals(cardId)) {
                    myCardList.remove(card);
                    break;
                }
            }

        } else if (requestCode == 4) {
            // Pinning is exclusive: every card's top flag is reset, then the matching card moves
            // to index 0 with top 1. For example, pinning C in [A, B, C] gives [C, A, B] with only
            // C flagged.
            for (MyCard card : myCardList) {
                card.setTop(0);
            }
            for (MyCard card : myCardList) {
                if (card.getId().equals(cardId)) {
                    myCardList.remove(card);
                    card.setTop(1);
                    myCardList.add(0, card);
                    break;
                }
            }

            for (MyCard card : filterList) {
                card.setTop(0);
            }
            for (MyCard card : filterList) {
                if (card.getId().equals(cardId)) {
                    filterList.remove(card);
                    card.setTop(1);
                    filterList.add(0, card);
                    break;
                }
            }
        }
    }

    public List<MyCard> getMyCardList() {
        return myCardList;
    }

    public MyCard getMyCardDetail() {
        return myCardDetail == null ? new MyCard() : myCardDetail;
    }

    public List<MyCard> getFilterList() {
        return filterList;
    }
}
