/*
 * Static helpers for filling EnumsValue-based response objects from org.json data. Each method
 * hands its work to JsonUtil with the same arguments. The Enum-tag overloads turn the tag into a
 * key string and call the matching String overload, so both forms read the same JSON field.
 */
package lib.self.ex.response;

import lib.self.bean.EnumsValue;
import lib.self.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParserEx {

	/**
	 * @param enums Response 枚举的类型
	 * @param responseClass Response 类
	 * @param response 返回对象
	 * @param data 源数据
	 */
	protected static void setData(Enum[] enums, Class<? extends EnumsValue> responseClass, ResponseEx response, JSONObject data) throws JSONException {
		JsonUtil.setData(enums, responseClass, response, data);
	}

    /**
     * 将JSONArray数据添加到IListResponse中。可以通过response.getData()得到数据列表
     *
     * @param enums Response 枚举的类型
     * @param clazz Response 类
     * @param response IListResponse
     * @param res JSONArray数据
     * @throws JSONException
     */
	protected static void addItems(Enum[] enums, Class<? extends EnumsValue> clazz, IListResponse response, JSONArray res) throws JSONException {
		JsonUtil.addItems(enums, clazz, response, res);
	}

	protected static EnumsValue getItem(Enum[] enums, Class<? extends EnumsValue> clazz, JSONObject obj) {
		return JsonUtil.getItem(enums, clazz, obj);
	}

	protected static Object getItemList(Enum[] enums, Class<? extends EnumsValue> clazz, JSONArray obj) {
		return JsonUtil.getItemList(enums, clazz, obj);
	}

	/**
	 * The JSON key is the constant's toString(), which is its name unless the enum overrides it; a
	 * null tag throws NullPointerException before JsonUtil is reached.
	 */
	protected static Object getObject(JSONObject json, Enum<?> tag) {
		return getObject(json, tag.toString());
	}

	protected static Object getObject(JSONObject json, String tag) {
		return JsonUtil.getObject(json, tag);
	}

	protected static String getString(JSONObject json, String tag) {
		return JsonUtil.getString(json, tag);
	}

	protected static String getString(JSONObject json, Enum<?> tag) {
		return getString(json, tag.toString());
	}

	/**
	 * Uses the same key rule as the other Enum overloads.
	 */
	protected static int getInt(JSONObject json, Enum<?> tag) {
		return getInt(json, tag.toString());
	}

	protected static int getInt(JSONObject json, final String tag) {
		return JsonUtil.getInt(json, tag);
	}
}
