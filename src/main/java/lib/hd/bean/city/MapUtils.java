/*
 * Lazily created singleton that wraps one String-to-String map for looking up, adding and removing
 * entries by key. getMap creates an empty map on first use, so get, put and remove work before set
 * is ever called.
 */
package lib.hd.bean.city;

import java.util.HashMap;

import lib.hd.bean.BaseSingleton;

/**
 * 地点和id变换的工具类
 *  
 */
public class MapUtils extends BaseSingleton {
    private static MapUtils mSelf = null;
    private HashMap<String, String> mMap;

    /**
     * 城市和id的对应关系
     */
    private MapUtils() {

    }

    public static MapUtils getInstance() {
        if (mSelf == null) {
            mSelf = new MapUtils();
        }
        return mSelf;
    }

    /**
     * 设置对应关系表
     * 
     * @param map
     *            传输过来的匹配表
     */
    public void set(HashMap<String, String> map) {
        // The previous map is cleared before it is replaced, so any caller still holding it sees
        // it emptied.
        if (mMap != null) {
            mMap.clear();
            mMap = null;
        }
        mMap = map;
    }

    public HashMap<String, String> getMap() {
        if (mMap == null) {
            mMap = new HashMap<String, String>();
        }
        return mMap;
    }

    public String get(String key) {
        return getMap().get(key);
    }

    /**
     * Stores the key with an empty-string value and returns the previous value, or null if the key
     * was absent.
     */
    public String put(String key) {
        return getMap().put(key, "");
    }

    public String put(String ids, String city) {
        return getMap().put(ids, city);
    }

    public void remove(String ids) {
        getMap().remove(ids);
    }

    @Override
    public void free() {
        if (mMap != null) {
            mMap.clear();
            mMap = null;
        }
        mSelf = null;
    }

}
