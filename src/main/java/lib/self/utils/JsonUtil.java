package lib.self.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import lib.self.bean.EnumsValue;
import lib.self.ex.response.IListResponse;
import lib.self.ex.response.ResponseEx;

/**
 * JSON与EnumsValue之间的转换. The keys are the enums' toString().
 */
public class JsonUtil {

    /**
     * Parses data into a new responseClass bean and sets it as the response's data.
     */
    @SuppressWarnings("unchecked")
    public static void setData(Enum[] enums, Class<? extends EnumsValue> responseClass, ResponseEx response, JSONObject data) throws JSONException {
        response.setData(getItem(enums, responseClass, data));
    }

    /**
     * Adds one bean per element of res to the response; a null array adds nothing.
     */
    @SuppressWarnings("unchecked")
    public static void addItems(Enum[] enums, Class<? extends EnumsValue> clazz, IListResponse response, JSONArray res) throws JSONException {
        if (res == null) {
            return;
        }
        for (int i = 0; i < res.length(); i++) {
            response.add(getItem(enums, clazz, res.getJSONObject(i)));
        }
    }

    /**
     * A new clazz bean holding every key of obj that one of the enums names; keys that are
     * missing or JSON null are left unset. Null when obj is null or clazz can't be made.
     */
    @SuppressWarnings("unchecked")
    public static EnumsValue getItem(Enum[] enums, Class<? extends EnumsValue> clazz, JSONObject obj) {
        if (obj == null) {
            return null;
        }
        EnumsValue item;
        try {
            item = clazz.newInstance();
        } catch (Exception e) {
            return null;
        }
        for (Enum e : enums) {
            Object value = getObject(obj, e.toString());
            if (value != null) {
                item.save(e, value);
            }
        }
        return item;
    }

    /**
     * An ArrayList of beans, one per element; empty for a null array.
     */
    public static Object getItemList(Enum[] enums, Class<? extends EnumsValue> clazz, JSONArray array) {
        ArrayList<EnumsValue> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            EnumsValue item = getItem(enums, clazz, array.optJSONObject(i));
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The value under tag, or null when it is missing or JSON null.
     */
    public static Object getObject(JSONObject json, String tag) {
        if (json == null) {
            return null;
        }
        Object value = json.opt(tag);
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * The value under tag as text, "" when it is missing or JSON null.
     */
    public static String getString(JSONObject json, String tag) {
        Object value = getObject(json, tag);
        return value == null ? "" : value.toString();
    }

    /**
     * The value under tag as an int, 0 when it is missing or not a number.
     */
    public static int getInt(JSONObject json, String tag) {
        return json == null ? 0 : json.optInt(tag);
    }
}
