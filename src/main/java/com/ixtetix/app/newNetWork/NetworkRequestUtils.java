/*
 * Builds signed POST requests for each server action: every builder starts from generalPost,
 * directly or through page for offset/limit lists, and then adds its own params, while
 * newFileDownload applies the same signing to a download request. addGlobalParams is the shared
 * step: it reads the app id, token, device values and the current time at the moment a request is
 * built, so each request carries its own timestamp and nonce. The signature covers only those
 * global values, never the action's own params. Popup-driven requests (closeDialog and the
 * two-argument setUserCity) take their path and params as text from the server.
 */
package com.ixtetix.app.newNetWork;

import com.ixtetix.app.utils.Utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import lib.hd.BaseApp;
import lib.hd.network.BaseUrlUtil;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkRequest;
import lib.self.AppEx;
import lib.self.utils.DeviceUtil;

/**
 * Builds the requests of the "/xdq/" interface (result_code/result_msg/data envelope, parsed by
 * JsonParserUtil). Every request is a POST to the XdqApi host, signed per GlobalParamKey: the
 * X-OAuth headers carry app id, timestamp, nonce, system and version, the params carry
 * access_token and mobile_id, and the signature is the MD5 of those seven values sorted by key
 * ("k=v&...") followed by "&secret=" + GlobalParamKey.Secret.
 */
public class NetworkRequestUtils {

    /** os_type of the old interface: 1 is Android. */
    private static final String KSystemAndroid = "1";
    /** Passed to DeviceUtil.getIMEI as the value to use when no device IMEI comes back. */
    private static final String KImeiDefault = "35278404110901162";

    /**
     * Callers add their action params after this returns; because signing has already happened,
     * those params never enter the signature.
     */
    public static NetworkRequest generalPost(String path) {
        String host = BaseUrlUtil.getDomainNameXdqApi();
        // The host ends with "/" and the paths start with one.
        NetworkRequest task = NetworkRequest.newPost(host.substring(0, host.length() - 1) + path);
        addGlobalParams(task);
        return task;
    }

    /**
     * The seven values are collected once in a map so the headers, params and signature all use
     * identical text, since the timestamp and nonce would differ if read twice.
     */
    private static void addGlobalParams(NetworkRequest task) {
        // TreeMap iterates keys in sorted String order, which fixes the order of the signed pairs
        // whatever order they are put in.
        Map<String, String> values = new TreeMap<>();
        values.put(GlobalParamKey.KAppId, String.valueOf(BaseApp.getAppId()));
        // Integer division gives whole seconds: 1234567 ms becomes "1234".
        values.put(GlobalParamKey.KTimeStamp, String.valueOf(System.currentTimeMillis() / 1000));
        // A fresh 16-character nonce makes two requests built in the same second sign differently.
        values.put(GlobalParamKey.KNoncestr, Utils.getRandomString(16, false));
        values.put(GlobalParamKey.KSystem, KSystemAndroid);
        values.put(GlobalParamKey.KAppVersion, String.valueOf(DeviceUtil.getAppVersion()));
        // A null token is signed as an empty value and, through addParamIfNotNull, not sent as a
        // param.
        values.put(GlobalParamKey.KToken, SpOauth.getInstance().getToken());
        values.put(GlobalParamKey.KImei, DeviceUtil.getIMEI(AppEx.ct(), KImeiDefault));

        StringBuilder plain = new StringBuilder();
        // Each pair ends in '&', so keys a and b with values 1 and null give "a=1&b=&" before the
        // secret pair.
        for (Map.Entry<String, String> e : values.entrySet()) {
            plain.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
        }
        // The secret pair is appended after the sorted pairs, not sorted among them, and is itself
        // never sent.
        plain.append(GlobalParamKey.KSecret).append('=').append(GlobalParamKey.Secret);

        // Five of the signed values travel as headers; token and IMEI go as params below, so the
        // request carries all seven.
        task.addHeader(GlobalParamKey.X_OAUTH_APPID, values.get(GlobalParamKey.KAppId));
        task.addHeader(GlobalParamKey.X_OAUTH_TIMESTAMP, values.get(GlobalParamKey.KTimeStamp));
        task.addHeader(GlobalParamKey.X_OAUTH_NONCESTR, values.get(GlobalParamKey.KNoncestr));
        task.addHeader(GlobalParamKey.X_OAUTH_SYSTEM, values.get(GlobalParamKey.KSystem));
        task.addHeader(GlobalParamKey.X_OAUTH_VERSION, values.get(GlobalParamKey.KAppVersion));
        task.addHeader(GlobalParamKey.X_OAUTH_SIGNATURE, md5(plain.toString()));
        addParamIfNotNull(task, GlobalParamKey.KToken, values.get(GlobalParamKey.KToken));
        addParamIfNotNull(task, GlobalParamKey.KImei, values.get(GlobalParamKey.KImei));
    }

    /**
     * Hashes the UTF-8 bytes and writes each digest byte as two lowercase hex digits, so the
     * result is always 32 characters.
     */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 keeps the sign out of the number, and %02x pads, so 10 prints
                // as "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this checked exception is rethrown unchecked
            // rather than passed to every caller.
            throw new IllegalStateException(e);
        }
    }

    /** A null value is left out; "" is sent. */
    private static void addParamIfNotNull(NetworkRequest task, String key, String value) {
        if (value != null) {
            task.addParam(key, value);
        }
    }

    /**
     * The four WeChat fields are each optional; loginWxVerify passes null for name and iconurl, so
     * only openid and unionid can be sent there.
     */
    private static void addWx(NetworkRequest task, String openid, String unionid, String name, String iconurl) {
        addParamIfNotNull(task, "openid", openid);
        addParamIfNotNull(task, "unionid", unionid);
        addParamIfNotNull(task, "name", name);
        addParamIfNotNull(task, "iconurl", iconurl);
    }

    /**
     * Shared by every list call: offset and limit go out as decimal text before the caller adds
     * its filters.
     */
    private static NetworkRequest page(String path, int offset, int limit) {
        NetworkRequest task = generalPost(path);
        task.addParam("offset", String.valueOf(offset));
        task.addParam("limit", String.valueOf(limit));
        return task;
    }

    /**
     * The url is used as given (a full address from the server), with the same headers.
     */
    public static NetworkRequest newFileDownload(String url, String dir, String fileName) {
        // No host trimming here: the url already is a full address. Its query string, if any, is
        // not part of the signature.
        NetworkRequest task = NetworkRequest.newFileDownload(url, dir, fileName);
        addGlobalParams(task);
        return task;
    }

    /** 设备注册: keeps a known token (and its login), else the server issues a new one. */
    public static NetworkRequest registerDevice() {
        NetworkRequest task = generalPost("/xdq/auth/register_device");
        // The push id is read from SpOauth under the same key it is sent as, and left out when
        // none is stored.
        addParamIfNotNull(task, GlobalParamKey.KPushId, SpOauth.getInstance().getString(GlobalParamKey.KPushId));
        return task;
    }

    public static NetworkRequest sendVerifyCode(String mobile) {
        NetworkRequest task = generalPost("/xdq/common/send_verify_code");
        task.addParam("mobile", mobile);
        return task;
    }

    /** 验证码登录; a new mobile number is registered. The WeChat fields are sent when not null. */
    public static NetworkRequest loginCode(String mobile, String code, String openid, String unionid, String name, String iconurl) {
        NetworkRequest task = generalPost("/xdq/auth/login_code");
        task.addParam("mobile", mobile);
        task.addParam("code", code);
        addWx(task, openid, unionid, name, iconurl);
        return task;
    }

    /**
     * Same WeChat handling as loginCode; only the path and the pwd param differ.
     */
    public static NetworkRequest loginPwd(String mobile, String pwd, String openid, String unionid, String name, String iconurl) {
        NetworkRequest task = generalPost("/xdq/auth/login_pwd");
        task.addParam("mobile", mobile);
        task.addParam("pwd", pwd);
        addWx(task, openid, unionid, name, iconurl);
        return task;
    }

    public static NetworkRequest loginWxVerify(String openid, String unionid) {
        NetworkRequest task = generalPost("/xdq/auth/wx_login_verify");
        addWx(task, openid, unionid, null, null);
        return task;
    }

    public static NetworkRequest loginWxUpdatePwd(String openid, String unionid, String name, String iconurl,
                                                  String mobile, String pwd, String code) {
        // WeChat fields are added first, then mobile, pwd and code, each sent as given.
        NetworkRequest task = generalPost("/xdq/auth/wx_update_pwd");
        addWx(task, openid, unionid, name, iconurl);
        task.addParam("mobile", mobile);
        task.addParam("pwd", pwd);
        task.addParam("code", code);
        return task;
    }

    public static NetworkRequest findPwd(String mobile, String pwd, String code) {
        NetworkRequest task = generalPost("/xdq/auth/find_pwd");
        task.addParam("mobile", mobile);
        task.addParam("pwd", pwd);
        task.addParam("code", code);
        return task;
    }

    /**
     * Unlike registerDevice, the push id here comes from the caller, not from SpOauth.
     */
    public static NetworkRequest upPushCode(String pushId) {
        NetworkRequest task = generalPost("/xdq/common/up_push_code");
        task.addParam(GlobalParamKey.KPushId, pushId);
        return task;
    }

    /** 首页弹窗: 1 on the first load, 2 on later ones. */
    public static NetworkRequest getHomePopup(int type) {
        NetworkRequest task = generalPost("/xdq/homepage/popup");
        task.addParam("type", String.valueOf(type));
        return task;
    }

    /**
     * 弹窗按钮: the popup names the request to send (request_url, a "/xdq/" path) and its
     * parameters (request_data, "k=v&k=v").
     */
    public static NetworkRequest closeDialog(String url, String data) {
        // The popup's path is appended to the host like a fixed path, so it must start with "/"
        // because generalPost drops the host's trailing slash.
        NetworkRequest task = generalPost(url);
        addFormParams(task, data);
        return task;
    }

    private static void addFormParams(NetworkRequest task, String data) {
        // No request_data means only the global params are sent.
        if (data == null) {
            return;
        }
        // Splits on every '&' with no URL decoding: "a=1&b=&=x&c" sends a="1" and b="", skipping
        // "=x" and "c".
        for (String pair : data.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 drops pairs with an empty key or no '='; only the first '=' splits, so
            // "k=a=b" sends k="a=b".
            if (eq > 0) {
                task.addParam(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }

    /** 检查版本: the server compares the version the request is signed with. */
    public static NetworkRequest getVersion() {
        return generalPost("/xdq/common/get_version");
    }

    /**
     * 抢单列表
     *
     * @param type     list kind (order list type)
     * @param category Constants.Type_Category_InTimeOder (1) or Type_Category_PushOder (2)
     */
    public static NetworkRequest getOrderList(int type, int category, int offset, int limit) {
        // page adds offset and limit first; type and category follow as decimal text.
        NetworkRequest task = page("/xdq/order/order_list", offset, limit);
        task.addParam("type", String.valueOf(type));
        task.addParam("category", String.valueOf(category));
        return task;
    }

    public static NetworkRequest getTaoOrderList(int offset, int limit) {
        return page("/xdq/order/tao_order_list", offset, limit);
    }

    public static NetworkRequest getYearOrderList(int type, int offset, int limit) {
        NetworkRequest task = page("/xdq/order/year_order_list", offset, limit);
        task.addParam("type", String.valueOf(type));
        return task;
    }

    public static NetworkRequest goGrabOrder(String oid, int orderType, int grabType) {
        NetworkRequest task = generalPost("/xdq/order/grab_order");
        task.addParam("oid", oid);
        task.addParam("order_type", String.valueOf(orderType));
        task.addParam("grab_type", String.valueOf(grabType));
        return task;
    }

    public static NetworkRequest getOrderDetail(String oid) {
        NetworkRequest task = generalPost("/xdq/order/order_detail");
        task.addParam("oid", oid);
        return task;
    }

    public static NetworkRequest getOrderFilter(int category) {
        NetworkRequest task = generalPost("/xdq/order/get_screen_set");
        task.addParam("category", String.valueOf(category));
        return task;
    }

    /**
     * Each non-null map entry becomes one param; a null map, or one with only null values, sends
     * just the global params.
     */
    public static NetworkRequest setOrderFilter(Map<String, String> filter) {
        NetworkRequest task = generalPost("/xdq/order/set_screen_set");
        addMapParams(task, filter);
        return task;
    }

    /**
     * Same map handling as setOrderFilter; only the path differs.
     */
    public static NetworkRequest setAutoOrderFilter(Map<String, String> filter) {
        NetworkRequest task = generalPost("/xdq/order/set_auto_screen_set");
        addMapParams(task, filter);
        return task;
    }

    private static void addMapParams(NetworkRequest task, Map<String, String> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, String> e : map.entrySet()) {
            addParamIfNotNull(task, e.getKey(), e.getValue());
        }
    }

    /** 客户列表: type is one of Constants.Type_KCustomer*. */
    public static NetworkRequest getCustomerOrderList(int type, int offset, int limit) {
        // Same paging as the order list; type alone selects the customer group.
        NetworkRequest task = page("/xdq/customer/order_list", offset, limit);
        task.addParam("type", String.valueOf(type));
        return task;
    }

    public static NetworkRequest getCustomerOrderDetail(String oid) {
        NetworkRequest task = generalPost("/xdq/customer/order_detail");
        task.addParam("oid", oid);
        return task;
    }

    /** 置顶 / 归档: each flag is sent when not null ("1" set, "0" unset). */
    public static NetworkRequest setToppingOrFiling(String oid, String isTop, String isFiling) {
        NetworkRequest task = generalPost("/xdq/customer/set_top_filing");
        task.addParam("oid", oid);
        // A null flag leaves that setting out of the request, so one call may carry only one of
        // the two flags.
        addParamIfNotNull(task, "is_zhiding", isTop);
        addParamIfNotNull(task, "is_filing", isFiling);
        return task;
    }

    /** 添加跟进 */
    public static NetworkRequest customerAddFollow(String oid, int status, String remark, String time,
                                                   String remind, int type, int id) {
        // Every argument is sent as a param, the three ints as decimal text.
        NetworkRequest task = generalPost("/xdq/customer/add_follow");
        task.addParam("oid", oid);
        task.addParam("status", String.valueOf(status));
        task.addParam("remark", remark);
        task.addParam("time", time);
        task.addParam("remind", remind);
        task.addParam("type", String.valueOf(type));
        task.addParam("id", String.valueOf(id));
        return task;
    }

    public static NetworkRequest customerOrderFollow(String oid, int offset, int limit) {
        // The follow list is paged like the other lists, with oid naming the customer order.
        NetworkRequest task = page("/xdq/customer/follow_list", offset, limit);
        task.addParam("oid", oid);
        return task;
    }

    public static NetworkRequest customerContentList(String oid) {
        NetworkRequest task = generalPost("/xdq/customer/comment_list");
        task.addParam("oid", oid);
        return task;
    }

    public static NetworkRequest customerContentAdd(String oid, String level, String labels, String content) {
        NetworkRequest task = generalPost("/xdq/customer/comment_add");
        task.addParam("oid", oid);
        task.addParam("level", level);
        // The labels string goes out under the singular key "label".
        task.addParam("label", labels);
        task.addParam("content", content);
        return task;
    }

    public static NetworkRequest addCustomerCall(String id) {
        NetworkRequest task = generalPost("/xdq/customercall/add_call");
        task.addParam("id", String.valueOf(id));
        return task;
    }

    /** 消息列表: "1" system notices, "2" activity benefits. */
    public static NetworkRequest getMessageList(String msgType) {
        NetworkRequest task = generalPost("/xdq/message/msg_list");
        // msgType is sent as text, so callers pass "1" or "2" rather than ints.
        task.addParam("msg_type", msgType);
        return task;
    }

    /** 消息开关: each switch is sent when not null. */
    public static NetworkRequest setSwitch(String system, String activity) {
        // Like setToppingOrFiling, a null switch is simply absent from the params.
        NetworkRequest task = generalPost("/xdq/auth/set_news_switch");
        addParamIfNotNull(task, "is_system_news", system);
        addParamIfNotNull(task, "is_activity_news", activity);
        return task;
    }

    public static NetworkRequest setUserCity(String zoneId) {
        NetworkRequest task = generalPost("/xdq/common/set_user_city");
        task.addParam("zone_id", zoneId);
        return task;
    }

    /** 弹窗里的设置城市: path and params come from the popup, as for closeDialog. */
    public static NetworkRequest setUserCity(String url, String data) {
        // Delegates so the popup's own path and params are used unchanged.
        return closeDialog(url, data);
    }

    /** 关注城市: ids joined by ",". */
    public static NetworkRequest addFocusCity(String zoneIds, String type) {
        NetworkRequest task = generalPost("/xdq/common/add_focus_city");
        task.addParam("zone_ids", zoneIds);
        task.addParam("type", String.valueOf(type));
        return task;
    }

    /** 红包: what names the place the red-bag icon was tapped (a TNotifyType name). */
    public static NetworkRequest getRedEnvelopes(String what) {
        NetworkRequest task = generalPost("/xdq/redbag/get_red_bag");
        // A null place sends only the global params.
        addParamIfNotNull(task, "what_red_bag", what);
        return task;
    }

    public static NetworkRequest getFlow(String id) {
        NetworkRequest task = generalPost("/xdq/redbag/get_flow");
        task.addParam("id", String.valueOf(id));
        return task;
    }

    public static NetworkRequest shareCoupon(String oid) {
        NetworkRequest task = generalPost("/xdq/redbag/share_coupon");
        task.addParam("oid", oid);
        return task;
    }

    public static NetworkRequest updateOldCardRequest() {
        return generalPost("/xdq/card/update_old_card");
    }

    /** 签到任务领取金币: type names the task row. */
    public static NetworkRequest getCoin(String type) {
        NetworkRequest task = generalPost("/xdq/sign/do_task");
        task.addParam("type", type);
        return task;
    }
}
