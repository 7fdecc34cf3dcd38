/*
 * Sends the account requests (login, registration, SMS code, password reset and two kinds of
 * profile update) to the server address in Constants.URL, and keeps parts of the replies. Each
 * call passes a numeric request code, and onRequestSuccess branches on that code. Login (0) and
 * profile update (1) replace the shared user in AppHolder. Registration (2) keeps the returned id,
 * and the code request (3) keeps the returned randomCode, which getId and getRandomCode then
 * expose. Password reset (4) and completing the profile (5) store nothing here. updateUserInfo
 * reads the current user's id from AppHolder, so a login must have filled that user first.
 */
package com.norrolio.youyibao.model;

import com.norrolio.arad.http.IDao;
import com.norrolio.arad.http.INetResult;
import com.norrolio.arad.utils.JsonUtil;
import com.norrolio.youyibao.AppHolder;
import com.norrolio.youyibao.bean.User;
import com.norrolio.youyibao.utils.Constants;
import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class UserDao extends IDao {
    /**
     * Set only by a successful registration reply (code 2), and null until then.
     */
    private String id;
    /**
     * Set only by the code-request reply (code 3); path() gives a missing node when the key is
     * absent, so the value then becomes an empty string rather than null.
     */
    private String randomCode;

    public UserDao(INetResult activity) {
        super(activity);
    }

    /**
     * 登录校验
     *
     * @param name 用户名
     * @param password 密码
     */
    public void login(String name, String password) {

        Map<String, String> params = new HashMap<>();
        params.put("act", "plogin");
        // A null name or password is sent as an empty string instead of being left out, so the
        // server always receives both keys.
        params.put("username", name == null ? "" : name);
        params.put("password", password == null ? "" : password);
        params.put("state", "2");
        postRequest(Constants.URL, new RequestParams(params), 0);
    }

    /**
     * 更新用户信息
     *
     * @param photo 头像图片数据
     * @param sex 性别
     * @param birth 出生年月
     * @param name 姓名
     */

    public void updateUserInfo(InputStream photo, String sex, String birth, String name) {
        RequestParams ajaxParams = new RequestParams();

        // The UTF-8 content encoding is applied only when a photo is attached, that is, when the
        // request carries a file.
        if (photo != null)
            ajaxParams.setContentEncoding("UTF-8");

        ajaxParams.put("act", "updateUserInfo");
        // Precondition: AppHolder must already hold a user, normally set by the login reply; a
        // null user here throws a NullPointerException.
        ajaxParams.put("id", AppHolder.getInstance().user.getId());

        if (photo != null)
            ajaxParams.put("image", photo, "photo.jpg");

        // Null arguments are simply omitted, so a caller can send only the fields that changed.
        if (sex != null)
            ajaxParams.put("sex", sex);

        if (birth != null)
            ajaxParams.put("birth", birth);

        if (name != null)
            ajaxParams.put("realname", name);

        // The action is sent both in the query string and as the act body parameter.
        postRequest(Constants.URL + "?act=updateUserInfo", ajaxParams, 1);
    }

    /**
     * 完善个人资料
     *
     * @param id 用户Id
     * @param sex 性别
     * @param birth 出生年月
     * @param name 姓名
     * @param email 邮箱
     * @param edu 学历
     * @param job 职业
     * @param wage 月薪
     * @param hobby 爱好
     * @param event 经历
     * @param address 地址
     * @param card 身份证号
     */
    public void completeUserInfo(String id, String sex, String birth, String name, String email, String edu, String job, String wage, String hobby, String event, String address, String card) {
        RequestParams ajaxParams = new RequestParams();

        ajaxParams.put("act", "updateUser");
        // Unlike updateUserInfo, the user id comes from the caller rather than from AppHolder.
        ajaxParams.put("id", id);

        if (sex != null)
            ajaxParams.put("sex", sex);

        if (birth != null)
            ajaxParams.put("birth", birth);

        // The server keys differ from the parameter names: name becomes "name" here but "realname"
        // in updateUserInfo, and wage, hobby, event and card map to salary, interest, events and
        // photocard.
        if (name != null)
            ajaxParams.put("name", name);

        if (email != null)
            ajaxParams.put("email", email);

        if (edu != null)
            ajaxParams.put("edu", edu);

        if (job != null)
            ajaxParams.put("job", job);

        if (wage != null)
            ajaxParams.put("salary", wage);

        if (hobby != null)
            ajaxParams.put("interest", hobby);

        if (event != null)
            ajaxParams.put("events", event);

        if (address != null)
            ajaxParams.put("address", address);

        if (card != null)
            ajaxParams.put("photocard", card);

        postRequest(Constants.URL + "?act=updateUser", ajaxParams, 5);
    }

    /**
     * 用户注册
     *
     * @param name 用户名
     * @param password 密码
     * @param code 短信验证码，由服务器核对
     */
    public void register(String name, String password, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "register");
        params.put("username", name == null ? "" : name);
        params.put("password", password == null ? "" : password);
        // The code is passed as given, with no empty-string default, unlike the name and password.
        params.put("randomCode", code);
        postRequest(Constants.URL, new RequestParams(params), 2);
    }

    public String getId() {
        return id;
    }

    public String getRandomCode() {
        return randomCode;
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */

    public void obtainCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "userSendRandomCode");
        params.put("mobilePhone", phone);
        // This is the only request sent by GET, through getRequestForCode, with request code 3.
        getRequestForCode(Constants.URL, params, 3);
    }

    /**
     * 恢复密码
     *
     * @param phone 手机号
     * @param passw 密码
     * @param code 短信验证码，由服务器核对
     */

    public void resetPassWord(String phone, String passw, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("act", "updatePwd");
        params.put("npwd", passw);
        // The phone number is sent under the key id.
        params.put("id", phone);
        params.put("state", "3");
        params.put("randomCode", code);
        postRequest(Constants.URL, new RequestParams(params), 4);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if (requestCode == 0) {
            // The reply is parsed into a User that replaces the shared session user; code 1 does
            // the same, so a profile update also refreshes that copy.
            AppHolder.getInstance().user = JsonUtil.node2pojo(result, User.class);
        } else if (requestCode == 1) {
            AppHolder.getInstance().user = JsonUtil.node2pojo(result, User.class);
        } else if (requestCode == 2) {
            id = result.get("id").asText();
        } else if (requestCode == 3) {
            randomCode = result.path("randomCode").asText();
        }
    }
}
