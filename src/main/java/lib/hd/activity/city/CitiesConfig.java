/*
 * Caches the grouped city list in a lazily created singleton. It prefers a cached JSON file and
 * falls back to a bundled raw resource when that file is absent or fails to load. While loading,
 * it flattens every group's children into a zone-id to zone-name map for getName, and keeps the
 * hot-city unit from the same response. clear drops the list and map so the next getGroupCities or
 * getName call reloads, and free also discards the instance.
 */
package lib.hd.activity.city;

import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import lib.hd.R;
import lib.hd.bean.BaseSingleton;
import lib.hd.bean.Unit;
import lib.hd.bean.city.City;
import lib.hd.bean.city.GroupCity;
import lib.hd.network.BaseJsonParser;
import lib.hd.network.response.CityListResponse;
import lib.hd.utils.BaseCacheUtil;
import lib.self.LogMgr;
import lib.self.util.res.ResLoader;
import lib.self.utils.FileUtil;

import org.json.JSONException;

public class CitiesConfig extends BaseSingleton {
    private static CitiesConfig mSelf = null;
    /**
     * Filled only during a load in getGroupCities; if a zone id repeats, the name from the later
     * group wins.
     */
    private HashMap<String, String> mMapChildCities = new HashMap<String, String>();//子集全部城市
    private List<GroupCity> mGroupCities;
    /**
     * Used as a loop temporary that ends up holding the last group's children, not a combined
     * list.
     */
    private List<City> mChildCities;
    private Unit mUnitHotCities;//热门城市

    public static synchronized CitiesConfig getInstance() {
        if (mSelf == null) {
            mSelf = new CitiesConfig();
        }
        return mSelf;
    }

    private CitiesConfig() {
        getGroupCities();
    }

    public List<GroupCity> getGroupCities() {
        // Reloads when nothing is loaded or the list is empty, so an empty parse result is retried
        // on every call.
        if (null == mGroupCities || mGroupCities.isEmpty()) {
            CityListResponse cityListResponse = parseCitiesList(
                    BaseCacheUtil.getCitiesListAllPath(), R.raw.xindai_city_list_config);
            mGroupCities = cityListResponse.getData();

            for (int idx = 0; idx < mGroupCities.size(); idx++) {
                mChildCities = mGroupCities.get(idx).getChilds();
                for (int i = 0; i < mChildCities.size(); i++) {
                    put(mChildCities.get(i).getString(City.TCity.zone_id), mChildCities.get(i).getString(City.TCity.zone_name));
                }
            }
            mUnitHotCities = (Unit) cityListResponse.getSerializable(CityListResponse.TCityListResponse.hot_city);
            Log.d("hot_city", mUnitHotCities.toString());
        }
        return mGroupCities;
    }

    public Unit getUnitHotCities() {
        return mUnitHotCities;
    }

    protected CityListResponse parseCitiesList(String cacheString, int resId) {
        CityListResponse responseCitiesAll = new CityListResponse();
        File cFile = new File(cacheString);
        // A missing cache file goes straight to the raw resource, and a cache read or parse that
        // throws also falls back, filling the same response object.
        if (cFile.exists()) {
            try {
                String cacheContent = FileUtil.readFilePath(cacheString);
                BaseJsonParser.parseCitiesListAll(cacheContent, responseCitiesAll);
            } catch (Exception e) {
                LogMgr.e(TAG, e);
                parseCityListAllRawContent(responseCitiesAll, resId);
            }
        } else {
            parseCityListAllRawContent(responseCitiesAll, resId);
        }
        return responseCitiesAll;
    }

    private void parseCityListAllRawContent(CityListResponse responseCitiesAll, int resId) {
        String jsonRawAll = ResLoader.getRawContent(resId);
        try {
            BaseJsonParser.parseCitiesListAll(jsonRawAll, responseCitiesAll);
        } catch (JSONException ee) {
            LogMgr.e(TAG, ee);
        }
    }

    private void put(String zoneId, String zoneName) {
        mMapChildCities.put(zoneId, zoneName);
    }

    public String getName(String zoneId) {
        // An empty map triggers a load, so getName works before getGroupCities has been called; an
        // unknown id returns null.
        if (mMapChildCities.isEmpty()) {
            getGroupCities();
        }
        return mMapChildCities.get(zoneId);
    }

    //清空GroupCity列表
    public void clear() {
        if (null != mGroupCities) {
            // Clearing before dropping the reference also empties the list for any caller still
            // holding it.
            mGroupCities.clear();
            mGroupCities = null;
        }
        mMapChildCities.clear();
    }

    @Override
    public void free() {
        clear();
        mMapChildCities = null;
        // The next getInstance builds a fresh instance, whose constructor loads the list again.
        mSelf = null;
    }
}
