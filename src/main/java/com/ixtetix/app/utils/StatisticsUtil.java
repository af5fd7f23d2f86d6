/*
 * Keeps a log of analytics events as one JSON array string stored under the "statistics" key of
 * SpConfig. Each saveEvent variant reads the stored array through getEvent, appends one object,
 * and writes the whole array back. Each object holds the save time, IP, uid, device id,
 * fingerprint session id and the event fields. deleteEvent empties the log. saveEventByUrl splits
 * an app link into a path tag and a query, and setEvent maps known tags to fixed event codes
 * before calling saveEvent.
 */
package com.ixtetix.app.utils;

import android.net.Uri;

import com.ixtetix.app.Const;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.bean.statistics.GlobalStatisticsData.TGlobalStatisticsData;
import com.ixtetix.app.bean.statistics.UserStatisticsData;
import com.ixtetix.app.bean.statistics.UserStatisticsData.TUserStatisticsData;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;

import java.net.URLDecoder;

import lib.hd.oauth.SpOauth;
import lib.self.AppEx;
import lib.self.LogMgr;
import lib.self.utils.DeviceUtil;
import lib.self.utils.TextUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsUtil {
    public static final String KEY = "/&/";
    private static final String TAG = "StatisticsUtil";
    /**
     * Shared instance that getIntance creates lazily.
     */
    private static StatisticsUtil mUtil;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static StatisticsUtil getIntance() {
        if (mUtil == null) {
            mUtil = new StatisticsUtil();
        }
        return mUtil;
    }

    /**
     * Records an event that carries only an event code.
     */
    public void saveEvent(String event) {
        try {
            // The stored text is the full array, e.g. "[{...},{...}]"; an empty value starts a new
            // array.
            String statistics = getEvent();
            JSONArray points = null;
            if (!TextUtil.isEmpty(statistics)) {
                try {
                    points = new JSONArray(statistics);
                } catch (Exception e) {
                    LogMgr.e(TAG, e);
                }
            } else {
                points = new JSONArray();
            }

            JSONObject obj = new JSONObject();
            try {
                // click_time is epoch milliseconds at the moment the event is saved.
                obj.put(TGlobalStatisticsData.click_time.toString(),
                        System.currentTimeMillis());
                obj.put(TGlobalStatisticsData.ip.toString(), IPUtil.getIP());
                obj.put(TGlobalStatisticsData.uid.toString(), SpOauth
                        .getInstance().getUid());
                obj.put(TGlobalStatisticsData.imei.toString(),
                        DeviceUtil.getIMEI(AppEx.ct(), "35278404110901162"));
                obj.put(TGlobalStatisticsData.tfd_code.toString(),
                        Const.FingerprintParams.KFingerprintSessionId);
                obj.put(TUserStatisticsData.event_code.toString(), event);
            } catch (Exception e) {
                LogMgr.e(TAG, e);
            }
            points.put(obj);
            statistics = points.toString();

            // The whole array is re-serialized and rewritten on every save, so the cost of each
            // save grows with the number of stored events until deleteEvent clears them.
            SpConfig.getInstance().save("statistics", statistics);
        } catch (Exception e) {
            LogMgr.e(TAG, e);
        }
    }

    /**
     * Builds the same record as the one-argument version and adds a value field. Here a malformed
     * stored string or a failed put aborts the whole save: the outer catch logs it and nothing is
     * stored.
     */
    public void saveEvent(String event_code, String value) {
        try {
            String statistics = getEvent();
            JSONArray points;
            if (!TextUtil.isEmpty(statistics)) {
                points = new JSONArray(statistics);
            } else {
                points = new JSONArray();
            }

            JSONObject obj = new JSONObject();
            obj.put(TGlobalStatisticsData.click_time.toString(),
                    System.currentTimeMillis());
            obj.put(TGlobalStatisticsData.ip.toString(), IPUtil.getIP());
            obj.put(TGlobalStatisticsData.uid.toString(), SpOauth.getInstance()
                    .getUid());
            obj.put(TGlobalStatisticsData.imei.toString(),
                    DeviceUtil.getIMEI(AppEx.ct(), "35278404110901162"));
            obj.put(TUserStatisticsData.tfd_code.toString(),
                    Const.FingerprintParams.KFingerprintSessionId);
            obj.put(TUserStatisticsData.event_code.toString(), event_code);
            obj.put(TUserStatisticsData.value.toString(), value);

            points.put(obj);
            statistics = points.toString();

            SpConfig.getInstance().save("statistics", statistics);
        } catch (Exception e) {
            LogMgr.e(TAG, e);
        }
    }

    /**
     * Records an event whose event-specific fields come from data; a null data is replaced by an
     * empty UserStatisticsData, so every key is still written.
     */
    public void saveEvent(UserStatisticsData data) {
        try {
            String statistics = getEvent();
            JSONArray points = null;
            if (!TextUtil.isEmpty(statistics)) {
                try {
                    points = new JSONArray(statistics);
                } catch (Exception e) {
                    LogMgr.e(TAG, e);
                }
            } else {
                points = new JSONArray();
            }

            JSONObject obj = new JSONObject();
            try {
                if (data == null) {
                    data = new UserStatisticsData();
                }
                obj.put(TGlobalStatisticsData.click_time.toString(),
                        System.currentTimeMillis());
                obj.put(TGlobalStatisticsData.ip.toString(), IPUtil.getIP());
                obj.put(TGlobalStatisticsData.uid.toString(), SpOauth
                        .getInstance().getUid());
                obj.put(TGlobalStatisticsData.imei.toString(),
                        DeviceUtil.getIMEI(AppEx.ct(), "35278404110901162"));
                obj.put(TGlobalStatisticsData.tfd_code.toString(),
                        Const.FingerprintParams.KFingerprintSessionId);

                // Writes one entry per TUserStatisticsData constant, keyed by the constant's name,
                // with its value from data.getString. Adding a constant to that enum adds a field
                // to every record made here.
                TUserStatisticsData[] values = TUserStatisticsData.values();
                for (int i = 0; i < values.length; ++i) {
                    obj.put(values[i].toString(),
                            data.getString(values[i]));
                }
            } catch (Exception e) {
                LogMgr.e(TAG, e);
            }

            points.put(obj);
            statistics = points.toString();

            SpConfig.getInstance().save("statistics", statistics);
        } catch (Exception e) {
            LogMgr.e(TAG, e);
        }
    }

    /**
     * Returns the stored array text that each saveEvent appends to.
     */
    public String getEvent() {
        return SpConfig.getInstance().getString("statistics");
    }

    /**
     * Clears the log by storing an empty string, which the next saveEvent treats as a fresh array;
     * the result is true on every call.
     */
    public boolean deleteEvent() {
        SpConfig.getInstance().save("statistics", "");
        return true;
    }

    public void saveEventByUrl(String url) {
        if (TextUtil.isEmpty(url)) {
            return;
        }

        // The one-argument decode uses the platform default charset and turns '+' into a space.
        String decodeUrl = URLDecoder.decode(url);
        if (url.startsWith("app://www.loan.example/")) {
            try {
                String path = getPathByUrl(decodeUrl);
                String query = getQueryByUrl(decodeUrl);
                // JSON errors thrown by setEvent, such as a GetOrderList query that is not a JSON
                // object, are logged here and nothing is saved.
                setEvent(path, query);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
        }
    }

    public String getPathByUrl(String decodeUrl) {
        return Uri.parse(decodeUrl).getPath().substring(1);
    }

    /**
     * Returns the decoded query, or null when there is none. Only when a query exists and the URL
     * contains '#' is the query replaced by the brace-delimited span.
     */
    public String getQueryByUrl(String decodeUrl) {
        String query = Uri.parse(decodeUrl).getQuery();
        if (query != null) {
            // 带#的链接，参数取第一个{到最后一个}之间的JSON
            if (decodeUrl.contains("#")) {
                int indexof1 = decodeUrl.indexOf("{");
                // indexof2 points one past the last '}', so for "...?p={"index":2}" the substring
                // keeps both braces. With no '}' it is 0, and the check below keeps the plain
                // query.
                int indexof2 = decodeUrl.lastIndexOf("}") + 1;
                if (indexof1 >= 0 && indexof2 > indexof1) {
                    query = decodeUrl.substring(indexof1, indexof2);
                }
            }
        }
        return query;
    }

    /**
     * Maps a tag name to an event code and saves it. An unknown name is logged and ignored, while
     * a param that is not valid JSON for GetOrderList throws JSONException to the caller.
     */
    public void setEvent(String activity_tag, String param)
            throws JSONException {
        TPathTag tag;
        try {
            // valueOf needs the exact constant name, case included.
            tag = TPathTag.valueOf(activity_tag);
        } catch (IllegalArgumentException e) {
            LogMgr.e(TAG, "startActivityByUrl()illegal tag");
            return;
        }

        switch (tag) {
            case HDShare:
                StatisticsEvent.getInstant().getClass();
                saveEvent("Clock_Btn2");
                break;
            case SmallShop:
                if (!SpUser.getInstance().getBoolean(
                        SpUser.getInstance().getUserModel().getIs_store())) {
                    StatisticsEvent.getInstant().getClass();
                    saveEvent("weidian");
                    break;
                }
                StatisticsUtil intance = getIntance();
                StatisticsEvent.getInstant().getClass();
                intance.saveEvent("weidian");
                break;
            case Calculator:

                StatisticsUtil intance0 = getIntance();
                StatisticsEvent.getInstant().getClass();
                intance0.saveEvent("calculator");
                break;
            case GoldCard:
            case MembersCard:
                StatisticsEvent.getInstant().getClass();
                saveEvent("Clock_Btn4");
                break;
            case GetOrderList:
                JSONObject object = new JSONObject(param);
                // optInt gives 0 when "index" is absent or not numeric, so only 2 ("gold") and 3
                // ("ordinary") record anything; {"index":1} saves nothing.
                int index = object.optInt("index");
                if (index == 2) {
                    StatisticsUtil intance1 = getIntance();
                    StatisticsEvent.getInstant().getClass();
                    intance1.saveEvent("gold");
                } else if (index == 3) {
                    StatisticsUtil intance2 = getIntance();
                    StatisticsEvent.getInstant().getClass();
                    intance2.saveEvent("ordinary");
                }
                break;
            case PushOrderList:
                StatisticsUtil intance1 = getIntance();
                StatisticsEvent.getInstant().getClass();
                intance1.saveEvent("push");
                break;
            case TaoOrderList:
                StatisticsUtil intance2 = getIntance();
                StatisticsEvent.getInstant().getClass();
                intance2.saveEvent("tao");
                break;
            case NewCertification:

                StatisticsUtil intance3 = getIntance();
                StatisticsEvent.getInstant().getClass();
                intance3.saveEvent("Clock_Btn3");
                break;
            default:
                break;
        }
    }
}
