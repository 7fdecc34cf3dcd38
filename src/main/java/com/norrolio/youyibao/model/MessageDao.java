/*
 * Loads and sends messages between the user and a partner. requestMyMessage (code 0) and
 * requestMyMessageDetail (code 2) each replace a list with the reply's list field.
 * requestSaveMessage (code 1) and requestSaveMessageDetail (code 3) store the reply's status in
 * saveMessage or saveDetailMessage. The status strings stay null until the matching save reply
 * arrives.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.Message;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDao extends IDao {
    private List<Message> messageList = new ArrayList<>();
    private List<Message> messageListDetail = new ArrayList<>();
    private String saveMessage;
    private String saveDetailMessage;

    public MessageDao(INetResult activity) {
        super(activity);
    }

    public String getSaveDetailMessage() {
        return saveDetailMessage;
    }

    public List<Message> getMessageListDetail() {
        return messageListDetail;
    }

    public void requestMyMessage(String entId) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "myMessage");
        params.put("userid", AppHolder.getInstance().user.getId());
        params.put("partnerid", entId);
        getRequestForCode(Constants.URL, params, 0);
    }
    public void requestSaveMessage(String entId, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "saveMessage");
        params.put("userid", AppHolder.getInstance().user.getId());
        params.put("partnerid", entId);
        params.put("content",content);
        getRequestForCode(Constants.URL, params,1);
    }

    /**
     * Uses its own action, myMessageDetailAnd, and sends only the message id, with no user id.
     */
    public void requestMyMessageDetail(String message_id) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "myMessageDetailAnd");
        params.put("id", message_id);
        getRequestForCode(Constants.URL, params, 2);
    }
    public void requestSaveMessageDetail(String parentId,String message_id, String content,String fr) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "saveMessageDetail");
        params.put("userid", AppHolder.getInstance().user.getId());
        // The first argument, parentId, is sent as partnerid and the second, message_id, as
        // parentId; fr is sent under the key from.
        params.put("partnerid", parentId);
        params.put("parentId", message_id);
        params.put("content",content);
        params.put("from",fr);
        getRequestForCode(Constants.URL, params,3);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if (requestCode == 0) {
            List<Message> list = JsonUtil.node2pojo(result.get("list"), new TypeReference<List<Message>>() {
            });
           // Cleared and refilled, so each reply replaces the previous conversation list instead
           // of adding to it.
           messageList.clear();
           messageList.addAll(list);
        }else if (requestCode==1){
            // The status node is converted to a String and kept until the next save reply
            // overwrites it.
            saveMessage = JsonUtil.node2pojo(result.get("status"), new TypeReference<String>() {
            });
        }else if (requestCode == 2) {
            List<Message> listMess = JsonUtil.node2pojo(result.get("list"), new TypeReference<List<Message>>() {
            });
            messageListDetail.clear();
            messageListDetail.addAll(listMess);

        }else if (requestCode==3){
            saveDetailMessage = JsonUtil.node2pojo(result.get("status"), new TypeReference<String>() {
            });
        }
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public String getSaveMessage() {
        return saveMessage;
    }
}
