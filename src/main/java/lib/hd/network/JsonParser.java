/*
 * Parses lib.hd server replies, choosing the reader by the runtime type of the response and
 * delegating most of the work to BaseJsonParser helpers. Its own readers cover guide ads and the
 * new list config. The config reader fills NewConfigResponse through setters found by name with
 * reflection, so each config key needs a public setter taking ArrayList, or parsing ends in a
 * JSONException.
 */
package lib.hd.network;

import java.lang.reflect.Method;
import java.util.ArrayList;

import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.hd.bean.ad.GuideAd;
import lib.hd.bean.ad.GuideAd.TGuideAd;
import lib.hd.bean.item.MutableFiled;
import lib.hd.bean.item.MutableFiled.TMutableFiled;
import lib.hd.getui.GeTui;
import lib.hd.network.response.BaseResponse;
import lib.hd.network.response.CaptchaResponse;
import lib.hd.network.response.FocusCityResponse;
import lib.hd.network.response.GetGuideAdsResponse;
import lib.hd.network.response.GpsCityResponse;
import lib.hd.network.response.NewConfigResponse;
import lib.hd.network.response.NewConfigResponse.TNewConfigResponse;
import lib.hd.network.response.RegisterDeviceResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry for the lib.hd replies: picks the BaseJsonParser rule by the response's type.
 */
public class JsonParser extends BaseJsonParser {

    /**
     * Envelope (code, message) plus the details of the typed responses; any other response gets
     * the envelope only.
     */
    public static void parse(String text, BaseResponse response) throws JSONException {
        // The first matching type wins; a response of none of these types gets only the envelope
        // through parseErrorCode.
        if (response instanceof FocusCityResponse) {
            parseFocusCity(text, (FocusCityResponse) response);
        } else if (response instanceof RegisterDeviceResponse) {
            parseRegisterDevice(text, (RegisterDeviceResponse) response);
        } else if (response instanceof GpsCityResponse) {
            parseGpsCity(text, (GpsCityResponse) response);
        } else if (response instanceof CaptchaResponse) {
            parseCaptcha(text, (CaptchaResponse) response);
        } else if (response instanceof NewConfigResponse) {
            // The cast selects the parse(String, NewConfigResponse) overload below, so this does
            // not call itself again.
            parse(text, (NewConfigResponse) response);
        } else {
            parseErrorCode(text, response);
        }
    }

    public static void parseResponse(String text, BaseResponse response) throws JSONException {
        parse(text, response);
    }

    /**
     * Guide ads: details is the ad array (or an object holding it under "list").
     */
    public static void parse(String text, GetGuideAdsResponse response) throws JSONException {
        // When parseErrorCode returns false, the details are not read.
        if (!parseErrorCode(text, response)) {
            return;
        }
        JSONObject obj = new JSONObject(text);
        // Details may be the array itself or an object holding it, e.g. {"details":{"list":[...]}}
        // takes the second branch; with neither, no items are added.
        JSONArray array = obj.optJSONArray(GlobalTag.KDetails);
        if (array == null) {
            JSONObject details = obj.optJSONObject(GlobalTag.KDetails);
            array = details == null ? null : details.optJSONArray("list");
        }
        if (array != null) {
            // Each array element is read with the GuideAd keys and added to the response through
            // addItems.
            addItems(TGuideAd.values(), GuideAd.class, response, array);
        }
    }

    /**
     * New list config: details holds one array per TNewConfigResponse key; "field" holds the
     * MutableFiled items, every other key Unit items. Missing keys leave their list null.
     */
    public static void parse(String text, NewConfigResponse response) throws JSONException {
        // A null details object ends parsing with every list left null.
        JSONObject details = getGlobalDetailObject(text, response);
        if (details == null) {
            return;
        }
        for (TNewConfigResponse key : TNewConfigResponse.values()) {
            // The enum constant's name is the JSON key looked up in details.
            JSONArray array = details.optJSONArray(key.name());
            if (array == null) {
                continue;
            }
            // Only the "field" key is read with the MutableFiled keys; all other keys use the Unit
            // keys.
            Object list = key == TNewConfigResponse.field
                    ? getItemList(TMutableFiled.values(), MutableFiled.class, array)
                    : getItemList(TUnit.values(), Unit.class, array);
            // The setter name comes from the key: "field" gives setFields, any other key is
            // camel-cased, e.g. "hot_city" would give setHotCity.
            String setter = key == TNewConfigResponse.field ? "setFields" : "set" + camel(key.name());
            try {
                // getMethod finds only a public method whose parameter type is exactly ArrayList,
                // so a setter taking List would not match; a reflection failure is rethrown as a
                // JSONException naming the key.
                Method m = NewConfigResponse.class.getMethod(setter, ArrayList.class);
                m.invoke(response, list);
            } catch (ReflectiveOperationException e) {
                throw new JSONException(key.name() + ": " + e);
            }
        }
    }

    public static GeTui parseGeTui(String text) throws JSONException {
        return parseGeTuiData(text);
    }

    /**
     * Splits on '_', upper-cases the first character of each part and joins the parts, e.g.
     * "a__b_cd" gives "ABCd"; the empty parts left by doubled or edge underscores are skipped.
     */
    private static String camel(String key) {
        StringBuilder sb = new StringBuilder();
        for (String part : key.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.toString();
    }
}
