/*
 * Manages the cards the user has collected: loads them with the current position, filters them by
 * class or keyword, sorts them locally by distance, and deletes or pins one. Requests use codes 0
 * delete, 1 pin, 3 full list, 4 class filter and 5 keyword search. onRequestSuccess writes each
 * reply into myCardList, searchClass or searchKeyword, or edits myCardList and filterList in
 * place. filterList stays empty until nearby() copies the loaded list into it. Delete and pin
 * share the cardId field, which the reply handler reads to find the card.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.MyCard;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCardDao extends ICardDao {

    private List<MyCard> myCardList = new ArrayList<>();
    private List<MyCard> filterList = new ArrayList<>();
    private List<MyCard> searchClass = new ArrayList<>();
    private List<MyCard> searchKeyword = new ArrayList<>();

    private int topCardPosition;
    private int deleteCardPosition;
    private String cardId;

    public MyCardDao(INetResult activity) {
        super(activity);
    }

    @Override
    public void deleteCard(String cardId, int position) {
        this.deleteCardPosition = position;
        this.cardId = cardId;

        Map<String, String> params = new HashMap<>();
        params.put("act", "myCardTopOrDel");
        params.put("id", cardId);
        params.put("state", "1");
        // type 1 sets these delete and pin calls apart from LocalCardDao's, which send the same
        // action without it. The codes also differ: 0 and 1 here, 3 and 4 there.
        params.put("type", "1");
        getRequestForCode(Constants.URL, params, 0);
    }

    @Override
    public void topCard(String cardId, int position) {
        this.topCardPosition = position;
        this.cardId = cardId;

        Map<String, String> params = new HashMap<>();
        params.put("act", "myCardTopOrDel");
        params.put("id", cardId);
        params.put("state", "0");
        params.put("type", "1");
        getRequestForCode(Constants.URL, params, 1);
    }

    public void requestMyCards() {
        Map<String, String> params = new HashMap<>();
        params.put("act", "userCards");
        params.put("id", AppHolder.getInstance().user.getId());
        // Coordinates go under the same mapx and mapy keys, in the same order, as in
        // HomeDao.requestAllInfo.
        params.put("mapx", AppHolder.getInstance().location.getLatitude()+"");
        params.put("mapy", AppHolder.getInstance().location.getLongitude()+"");
        getRequestForCode(Constants.URL, params, 3);
    }
    public void requestClassIdMyCards(String classId) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "userCards");
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("classId", classId);
        getRequestForCode(Constants.URL, params, 4);
    }
    public void requestSearchMyCards(String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "userCards");
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("title", keyword);
        getRequestForCode(Constants.URL, params, 5);
    }

    public void nearby() {
        // A new ArrayList replaces filterList, so a reference taken earlier from getFilterList
        // keeps the old contents; myCardList itself is not reordered.
        filterList  = new ArrayList<>(myCardList);
        Collections.sort(filterList, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                // Sorts ascending by getRange, compared as Double values: ranges 2.5, 0.8 and 1.2
                // end up in the order 0.8, 1.2, 2.5.
                return new Double(((MyCard)lhs).getRange()).compareTo(new Double(((MyCard)rhs).getRange()));
            }
        });
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if (requestCode == 0) {
            // filterList is searched first, then myCardList, and the first match is removed from
            // each; one card can sit in both because nearby() copies references.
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

        } else if (requestCode == 1) {
            // Same exclusive pin as in LocalCardDao: all top flags are cleared, and the matching
            // card moves to the front with top 1, in both lists.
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

        }else if (requestCode == 3){
            List<MyCard> _cardList = JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<MyCard>>() {
            });
            // A null parse keeps the old list; a non-null one replaces it entirely, as the class
            // and keyword branches do for their own lists.
            if (_cardList != null) {
                myCardList.clear();
                myCardList.addAll(_cardList);
            }
        }else if (requestCode == 4){
            List<MyCard> _cardList = JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<MyCard>>() {
            });
            if (_cardList != null) {
                searchClass.clear();
                searchClass.addAll(_cardList);
            }
        }else if (requestCode == 5){
            List<MyCard> _cardList = JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<MyCard>>() {
            });
            if (_cardList != null) {
                searchKeyword.clear();
                searchKeyword.addAll(_cardList);
            }
        }
    }

    public List<MyCard> getMyCardList() {
        return myCardList;
    }

    public List<MyCard> getFilterList() {
        return filterList;
    }

    public List<MyCard> getSearchClass() {
        return searchClass;
    }

    public List<MyCard> getSearchKeyword() {
        return searchKeyword;
    }
}
