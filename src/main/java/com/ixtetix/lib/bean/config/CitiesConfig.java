/*
 * Loads a grouped city list and keeps a map from zone id to zone name built from it, behind a
 * lazily created singleton. getAll parses the list when the cache is null or empty, reading the
 * file at the config path and falling back to the bundled raw resource, then walks every city of
 * every group into the map. getName triggers that load when the map is empty. clear drops both
 * caches so the next call parses again; free also drops the map and the singleton, so getInstance
 * then builds a fresh instance.
 */
package com.ixtetix.lib.bean.config;

import com.ex.lib.Logger;
import lib.self.utils.FileUtil;
import lib.self.util.res.ResUtil;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.bean.City;
import com.ixtetix.lib.bean.GroupCity;
import com.ixtetix.lib.json.JsonParser;
import com.ixtetix.lib.json.response.CityListResponse;
import com.ixtetix.lib.storage.ConfigPaths;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class CitiesConfig extends BaseConfig{
	private static CitiesConfig mSelf = null;

	private List<GroupCity> mGroupCityAll;
	private HashMap<String, String> mMapAll = new HashMap<String, String>();



	private CitiesConfig() {
		// Loading here means the map is already filled when getInstance returns.
		getAll();
	}
	public static synchronized CitiesConfig getInstance(){
		if(mSelf == null)
			mSelf = new CitiesConfig();
		return mSelf;
	}
	public List<GroupCity> getAll(){
		// An empty parse result also counts as not loaded, so an empty list is parsed again on
		// every call.
		if(mGroupCityAll==null||mGroupCityAll.isEmpty()){
			CityListResponse fl = parseCityList(ConfigPaths.getCityListAllPath(), AppConstants.raw.city_list);
			mGroupCityAll = fl.getGroupCities();
			for (int i = 0; i < mGroupCityAll.size(); i++) {
				List<City> childrens = mGroupCityAll.get(i).getData();
				// A zone id that appears in more than one city keeps the name from the last one
				// visited.
				for (int j = 0; j < childrens.size(); j++)
					put(childrens.get(j).getString(City.TCity.zone_id), childrens.get(j).getString(City.TCity.zone_name));
			}
		}
		return mGroupCityAll;
	}
	/**
	 * Parses the city list from the config file, falling back to the raw resource
	 * when the file is missing or cannot be parsed.
	 */
	protected CityListResponse parseCityList(String configFilePath, int rawRsId) {
		String cityListRawContent;
		CityListResponse response = new CityListResponse();
		File fileCurrent = new File(configFilePath);
		if (fileCurrent.exists()) {
			try {
				cityListRawContent = FileUtil.readFile(configFilePath);
				JsonParser.parse(cityListRawContent, response);
			} catch (Exception e) {
				Logger.error(TAG, e);
				parseCityListAllRawContent(response, rawRsId);
			}
		} else {
			parseCityListAllRawContent(response, rawRsId);
		}
		return response;
	}
	private void parseCityListAllRawContent(CityListResponse response, int rawRsId) {
		String cityListAllRawContent = ResUtil.readRawString(rawRsId);
		try {
			JsonParser.parse(cityListAllRawContent, response);
		} catch (JSONException e1) {
			Logger.error(TAG, e1);
		}
	}
	private void put(String id,String name){
		mMapAll.put(id, name);
	}
	public String getName(String id){
		if(mMapAll.isEmpty()){//初始化
			getAll();
		}
		// Returns null for an id that is not in the list.
		return mMapAll.get(id);
	}
	public void clear(){
		if(mGroupCityAll!=null){
			mGroupCityAll.clear();
			mGroupCityAll = null;
		}
		mMapAll.clear();
	}
	@Override
	public void free() {
		clear();
		mMapAll = null;
		mSelf = null;
	}
}
