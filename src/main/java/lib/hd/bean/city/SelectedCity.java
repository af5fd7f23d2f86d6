/*
 * Lazily created singleton that keeps a map of selected ids, where put stores each id with an
 * empty-string value. As a result, get returns a non-null value for a selected id and null
 * otherwise. free clears the map and drops the instance, so the next getInstance starts from an
 * empty selection.
 */
package lib.hd.bean.city;

import java.util.HashMap;

import lib.hd.bean.BaseSingleton;

public class SelectedCity extends BaseSingleton {
    private static SelectedCity mSelf = null;

    private SelectedCity() {
    }

    public static SelectedCity getInstance() {
        if (mSelf == null) {
            mSelf = new SelectedCity();
        }
        return mSelf;
    }

    private HashMap<String, String> mMap;

    /**
     * Clears and releases the previous map before adopting the given one; the given map is then
     * used by reference.
     */
    public void set(HashMap<String, String> map) {
        if (mMap != null) {
            mMap.clear();
            mMap = null;
        }

        mMap = map;
    }

    /**
     * Creates the map on first use, so get, put and remove work even when set was never called.
     */
    private HashMap<String, String> getMap() {
        if (mMap == null) {
            mMap = new HashMap<String, String>();
        }

        return mMap;
    }

    public String get(String id) {
        return getMap().get(id);
    }

    /**
     * Returns the previous value: null when the id was newly added, non-null when it was already
     * present.
     */
    public String put(String id) {
        return getMap().put(id, "");
    }

    public void remove(String id) {
        getMap().remove(id);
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
