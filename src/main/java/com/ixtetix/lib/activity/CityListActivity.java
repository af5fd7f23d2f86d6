/*
 * Lets the user pick cities from a grouped list whose groups stay expanded. In single mode one
 * city is returned at once; in multi mode up to five are toggled and then confirmed from the title
 * bar. initData reads the mode, the city list (or every configured city) and a map of preselected
 * zone ids from the intent, then marks the matching cities and collects them in selectedCities.
 * The selected flag is stored on the City objects themselves, so onDestroy clears it on every
 * child. The search box and side letter bar use helper listeners, and the search result list is
 * hidden at start.
 */
package com.ixtetix.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.ex.lib.adapter.GroupAdapterEx;
import com.ex.lib.ex.activity.GroupListActivityEx;
import com.ixtetix.lib.AppConstants;
import com.ixtetix.lib.adapter.CityGroupAdapter;
import com.ixtetix.lib.adapter.CitySearchAdapter;
import com.ixtetix.lib.bean.City;
import com.ixtetix.lib.bean.GroupCity;
import com.ixtetix.lib.bean.config.CitiesConfig;
import com.ixtetix.lib.view.SideBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 城市列表
 */
public class CityListActivity extends GroupListActivityEx<GroupCity> {
	private EditText searchEdit;
	private SideBar sideBar;
	View  allLayout,emptyView;
	ListView listView;
	CitySearchAdapter adapter;
	ArrayList<City> selectedCities;

	public enum SelectType{
		ESingle,EMulti;
	}
	private SelectType selectType=SelectType.ESingle;
	
	@Override
	public int getContentViewId() {
		return AppConstants.layout.activity_city_list;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void initData() {
		
		// A missing extra keeps the single-select default.
		SelectType type=(SelectType)getIntent().getSerializableExtra("city_list_type");
		if(type!=null){
			selectType=type;
		}
		((CityGroupAdapter)getAdapter()).setSelectType(selectType);
		
		ArrayList<City> cities=(ArrayList<City>)getIntent().getSerializableExtra("city_list");
		if (cities!=null) {
			setData(cities);
		}else {
			// When no list is passed, every city from CitiesConfig is shown.
			setData(CitiesConfig.getInstance().getAll());
		}
		selectedCities=new ArrayList<City>();
		// Only the keys are used: a city counts as preselected when its zone_id maps to a non-null
		// value.
		HashMap<String,?> hashMap=(HashMap<String,?>)getIntent().getSerializableExtra("selected_ids");
		if (hashMap!=null&&!hashMap.isEmpty()) {
			for (int i=0;i<getGroupCount();i++) {
				for (int j=0;j<getChildCount(i);j++) {
					City city=(City)getChild(i, j);
					Object idRet=hashMap.get(city.getString(City.TCity.zone_id));
					if(idRet!=null){
						city.save(City.TCity.selected, true);
						selectedCities.add(city);
					}
				}
			}
			
		}
		adapter =new CitySearchAdapter();
	}

	@Override
	public void initTitleBar() {
		getTitlebar().addBackIcon(AppConstants.drawable.citylist_btn_close_selector, (Activity) this);
		getTitlebar().setTitleText(AppConstants.string.titlebar_city_list);
		// Only multi-select gets a Complete button, because single-select finishes on the first
		// tap.
		if(selectType==SelectType.EMulti){
			getTitlebar().addRightText(AppConstants.string.titlebar_complete,new CityListCompleteListener(this));
		}
	}

	@Override
	public void findViews() {
		super.findViews();

		searchEdit = (EditText) findViewById(AppConstants.id.city_list_et);
		allLayout = findViewById(AppConstants.id.city_list_layout_all);
		sideBar = (SideBar) findViewById(AppConstants.id.city_list_side_bar);
		listView = (ListView) findViewById(AppConstants.id.listview);
		emptyView = findViewById(AppConstants.id.city_list_v_empty);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		expandAllGroups();

		sideBar.setOnTouchLetterChangeListenner(new CityListLetterListener(this));
		listView.setAdapter(adapter);
		
		goneView(listView);
		
		searchEdit.addTextChangedListener(new CityListSearchWatcher(this));
		
	}

	@Override
	protected GroupAdapterEx<GroupCity> createAdapter() {
		return new CityGroupAdapter();
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int i,
			long id) {
		// Returning true consumes group clicks, so the groups stay expanded as set in
		// setViewsValue.
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		City city = (City) getChild(groupPosition, childPosition);
		
		// Single-select returns the tapped city under the "city" extra and closes.
		if(selectType==SelectType.ESingle){
			Intent intent = new Intent();
			intent.putExtra("city", city);
			setResult(RESULT_OK, intent);
			finish();
		}else{
			boolean preIsSelect=city.getBoolean(City.TCity.selected);
			
			if(!preIsSelect){
				// The five-city limit applies only when adding, and deselecting always works. With
				// five cities selected, a sixth tap shows a toast and changes nothing.
				if (selectedCities.size() >= 5) {
					showToast("最多只能选择5个城市");
					return true;
				}
				selectedCities.add(city);
			}else{
				selectedCities.remove(city);
			}
			
			// The flag is flipped only after selectedCities is updated, and refresh then redraws
			// the list with the new state.
			city.save(City.TCity.selected, !preIsSelect);
			refresh();
		}
		return true;
	}

	@Override
	protected void startInAnim() {
		startActSwitchAnim(AppConstants.anim.push_top_in,AppConstants.anim.hold);
	}

	@Override
	protected void startOutAnim() {
		startActSwitchAnim(AppConstants.anim.hold,AppConstants.anim.push_top_out);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Resetting the flag on every child keeps the City objects from carrying this screen's
		// selections into later uses.
		for(int i=0;i<getGroupCount();i++){
			for (int j=0;j<getChildCount(i);j++) {
				City city=(City)getChild(i, j);
				city.save(City.TCity.selected, false);
			}	
		}
	}
}
