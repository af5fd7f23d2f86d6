/*
 * City picker built on an expandable grouped city list with a letter side bar, plus an optional
 * header of hot cities and followed cities. Subclass hooks read in initData decide which header
 * helpers exist and whether a pick is single or multi. Single mode returns the tapped city at
 * once, while multi mode collects up to five cities in cityAdapter. Chosen zone ids are tracked in
 * the MapUtils singleton, which is seeded from the intent and cleared in finish. In focus mode the
 * followed cities are fetched first, and a successful save request returns them as the result.
 */
package lib.hd.activity.city;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.hd.BaseApp;
import lib.hd.R;
import lib.hd.adapter.CitiesListAdapter;
import lib.hd.adapter.FocusCityAdapter;
import lib.hd.adapter.HotCityAdapter;
import lib.hd.bean.Unit;
import lib.hd.bean.city.City;
import lib.hd.bean.city.FocusCities;
import lib.hd.bean.city.GpsCity;
import lib.hd.bean.city.GroupCity;
import lib.hd.bean.city.MapUtils;
import lib.hd.network.JsonParser;
import lib.hd.network.NetworkApi;
import lib.hd.network.response.BaseResponse;
import lib.hd.network.response.FocusCityResponse;
import lib.hd.utils.PublicUtil;
import lib.hd.view.SideBar;
import lib.self.LogMgr;
import lib.self.ex.activity.list.GroupListActivityEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.dialog.DialogEx;
import lib.self.utils.TextUtil;
import lib.self.views.NoCacheGridView;
import lib.volley.network.bean.NetworkResult;
import lib.volley.origin.error.VolleyError;

/**
 * 所有城市，热门城市
 * 城市选择页面
 */
public abstract class CitiesListActivity extends GroupListActivityEx<GroupCity> {

    private SideBar sideBar;

    private TextView positionTextView;

    // city param in begin-------------
    private int typeId; // 请求城市数据的参数id
    private boolean focusEnabled; // 是否开启关注城市模式

    public abstract int getTypeId();
    public abstract boolean isFocusEnabled();
    public abstract TCitiesListType getSelectType();
    public enum TCitiesListType {single, multi}
    TCitiesListType selectType = TCitiesListType.multi; // 是单选还是复选
    public abstract boolean isPickerEnabled();

    /**
     * Copies the subclass hooks into fields. It must run before initHelpers, which reads
     * pickerEnabled and focusEnabled. A null select type keeps the multi default.
     */
    public void loadParams() {
        typeId = getTypeId();
        focusEnabled = isFocusEnabled();
        TCitiesListType type = getSelectType();
        pickerEnabled = isPickerEnabled();
        if (type != null) selectType = type;
    }

    /**
     * Created only when the picker is enabled; hasCityHelper tests for its presence.
     */
    public class HotCitiesHelper {

        public void loadHotCities() {
            hotAdapter = new HotCityAdapter();
            Unit unitOptions = CitySelectionManager.getInstance().getHotCityUnit();
            // The hot-city unit holds parallel comma-separated lists of ids and names, paired by
            // position. Extras on the longer list are dropped: ids "1,2,3" with names "A,B" yield
            // two cities.
            String[] options = unitOptions.getString(Unit.TUnit.id).split(",");
            String[] values = unitOptions.getString(Unit.TUnit.val).split(",");
            for (int i = 0; i < values.length && i < options.length; i++) {
                City city = new City();
                city.save(City.TCity.zone_name, values[i]);
                city.save(City.TCity.zone_id, options[i]);
                hotAdapter.add(city);
            }
        }

        public void bindHotClick() {
            hotGridView.setOnItemClickListener(new HotCityItemClickListener(this));
        }
    }

    /**
     * Created only in focus mode. It shows cityAdapter, the same adapter that addCity fills, in
     * the followed-city grid and binds the delete toggle.
     */
    public class FocusHeaderHelper {
        public void bindFocusGrid() {
            focusGridView.setAdapter(cityAdapter);
            focusGridView.setOnItemClickListener(new FocusCityItemClickListener(this));
        }

        public void bindDeleteClick() {
            focusDelView.setOnClickListener(new FocusDeleteClickListener(this));
        }
    }
    // city param in end ---------------

    // city header layout in begin-----------
    private View headerView;
    private View focusLayout;
    private NoCacheGridView hotGridView;

    private NoCacheGridView focusGridView;
    TextView focusDelView;

    @Override
    public View createHeaderView() {
        return getLayoutInflater().inflate(R.layout.city_header,null);
    }

    // city header layout in end-----------

    ArrayList<City> selectedCities;// 所有被选择的城市(未经过处理)

    HotCityAdapter hotAdapter;
    FocusCityAdapter cityAdapter;

    private HotCitiesHelper cityListHelper;
    private FocusHeaderHelper focusHelper;
    Boolean multiSelectFlag = false;

    /**
     * Checked only in addCity, against the count of cityAdapter.
     */
    final private int maxSelected = 5; // 最大选择城市数量

    @Override
    public void initData() {
        // loadParams must precede initHelpers, and gpsCity must be read before initSelected, which
        // may fall back to it.
        loadParams();
        initHelpers();
        gpsCity = BaseApp.getGpsCity();
        selectedCities = new ArrayList<>();
        initSelected();
        cityAdapter = new FocusCityAdapter();
        // The default city goes through addCity like a user pick. If initSelected already put its
        // zone id into MapUtils, it is skipped with a toast instead of being added twice.
        City city = CitySelectionManager.getInstance().getDefaultCity();
        addCity(city);
        // hotAdapter exists only when this runs, which is why refreshAdapters also checks it for
        // null.
        if (hasCityHelper()) cityListHelper.loadHotCities();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cities_list;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addBackIcon(R.drawable.citylist_btn_close_selector, this);
        getTitleBar().addTextViewMid("城市");
        //is multi
        if (selectType.equals(TCitiesListType.multi)) {
            getTitleBar().addTextViewRight("完成", new CompleteClickListener(this));
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        sideBar = (SideBar) findViewById(R.id.cities_list_side_bar);
        positionTextView = (TextView) findViewById(R.id.order_city_tv_position);
        hotGridView = (NoCacheGridView) findViewById(R.id.order_city_gv_hot);
        focusLayout = findViewById(R.id.city_header_layout_focus);
        focusDelView = (TextView) findViewById(R.id.city_header_tv_focus_del);
        focusGridView = (NoCacheGridView) findViewById(R.id.city_header_gv_focus);
        headerView = findViewById(R.id.cities_header);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        initListView();
        initListData();

        //配置界面 是否要加载不同的Header？
        if (!hasCityHelper() && !hasFocusHelper()) {
            goneView(headerView);
        } else {
            if (!hasFocusHelper()) {
                goneView(focusLayout);
                hotGridView.setAdapter(hotAdapter);
            } else {
                loadState = 1; // flag for http loading
                hotGridView.setAdapter(hotAdapter);
                this.setViewState(DecorViewEx.TViewState.loading);
                getDataFromNet();//加载网络数据
            }
        }
        bindSideBar(); // 组跳转条件的侧边条
        // 不同的HEADER模式 有不同的配置方式
        if (hasFocusHelper()) {
            focusHelper.bindDeleteClick(); //绑定删除
            focusHelper.bindFocusGrid(); //加载已选择的城市
        }
        //绑定热门城市点击
        if (hasCityHelper()) {
            cityListHelper.bindHotClick();
        }
        //更新GPS位置定位
        if(gpsCity != null)
            positionTextView.setText(gpsCity.getString(GpsCity.TGpsCity.zone_name));
    }

    /**
     * All city groups of the city list (cached download, else the bundled one), expanded: group
     * clicks are consumed, so a collapsed group could never open.
     */
    private void initListData() {
        setData(CitiesConfig.getInstance().getGroupCities());
        invalidate();
        expandAllGroup();
    }

    /**
     * Selects the request getDataFromNet sends: 1 fetches followed cities, 2 saves them. At its
     * initial 0 nothing is sent.
     */
    int loadState;

    @Override
    public void getDataFromNet() {
        if (loadState == 1) {
            exeNetworkTask(1, NetworkApi.getFocusCities(typeId));
        }else if (loadState == 2) {
            // Sends the ids and names of every city now in cityAdapter as comma-joined strings.
            exeNetworkTask(2, NetworkApi.saveFocusCities(typeId, zoneIds(), zoneNames()));
        }
    }

    @Override
    public Object onTaskResponse(int requestCode, NetworkResult response) {
        // Runs before onTaskSuccess, which casts by request code: code 1 gets a FocusCityResponse
        // and any other code a plain BaseResponse. A JSON error is only logged, so the partly
        // filled response is still returned and its isSucceed decides the outcome.
        BaseResponse networkResponse ;
        if (requestCode == 1) {
            networkResponse = new FocusCityResponse();
            try {
                JsonParser.parse(response.getText(), networkResponse);
            } catch (org.json.JSONException e) {
                LogMgr.error(TAG, e);
            }
        } else {
            networkResponse = new BaseResponse();
            try {
                JsonParser.parse(response.getText(), networkResponse);
            } catch (org.json.JSONException e) {
                LogMgr.debug(TAG, e);
            }
        }
        return networkResponse;
    }

    @Override
    public void onTaskSuccess(int requestCode, Object httpResult) {
        super.onTaskSuccess(requestCode, httpResult);
        dismissLoadingDialog();
        if (requestCode == 1) {
            FocusCityResponse focusResponse = (FocusCityResponse) httpResult;
            if (focusResponse.isSucceed()) {
                FocusCities focusCities = focusResponse.getData();
                // 处理成城市的形式 填充
                String[] zones_names;
                // An empty server list falls back to a one-element array holding the GPS value, or
                // null when there is no GPS city. A list "a,b" splits into two names.
                if(focusCities.getString(FocusCities.TFocusCities.zone_name).length() > 0){
                    zones_names = focusCities.getString(FocusCities.TFocusCities.zone_name).split(",");
                } else {
                    zones_names = new String[1];
                    if(gpsCity != null){
                        zones_names[0] = gpsCity.getString(GpsCity.TGpsCity.zone_name);
                    }
                }

                String[] zones_ids;
                if(focusCities.getString(FocusCities.TFocusCities.zone_id).length() > 0){
                    zones_ids = focusCities.getString(FocusCities.TFocusCities.zone_id).split(",");
                } else {
                    zones_ids = new String[1];
                    if(gpsCity != null){
                        zones_ids[0] = gpsCity.getString(GpsCity.TGpsCity.zone_id);
                    }
                }


                // Filling is skipped when the first name or id is empty, which covers an empty
                // server list with no GPS city.
                if(!TextUtil.isEmpty(zones_names[0]) && !TextUtil.isEmpty(zones_ids[0])){
                    // These cities go into cityAdapter, SelectedCity and selectedCities. The limit
                    // of five is not checked here.
                    for (int i = 0; i < zones_names.length && i < zones_ids.length; i++) {
                        City city = new City();
                        city.save(City.TCity.zone_id, zones_ids[i]);
                        city.save(City.TCity.zone_name, zones_names[i]);
                        /** 应用存储选择的城市显示状态 */
                        MapUtils.getInstance().put(city.getString(City.TCity.zone_id));
                        selectedCities.add(city);
                        cityAdapter.add(city);
                    }
                    refreshAdapters();
                }

                // The normal state is set even when no city was added, ending the loading view
                // begun in setViewsValue.
                setViewState(DecorViewEx.TViewState.normal);
            } else showToast(focusResponse.getError());
        }else {
            BaseResponse okResponse = (BaseResponse) httpResult;
            if (okResponse.isSucceed()) {
                // On a successful save the delete mode is turned off and the adapters refreshed
                // before the result is set and the page closes.
                focusDelView.setText("完成");
                cityAdapter.setDelState(false);
                refreshAdapters();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("zone_ids", zoneIds());
                returnIntent.putExtra("zone_names", zoneNames());
                returnIntent.putExtra("selected_cities", selectedCities);
                // zone_ids, zone_names and selected_cities all hold the cities of cityAdapter.
                setResult(RESULT_OK, returnIntent);
                finish();
            }else showToast(okResponse.getError());
        }
    }

    @Override
    public void onTaskError(int requestCode, VolleyError error) {
        super.onTaskError(requestCode, error);
        // Either failed request, fetch or save, shows the failed view. A retry resends whichever
        // request loadState selects.
        setViewState(DecorViewEx.TViewState.failed);
    }

    @Override
    public boolean onRetryClick() {
        // If the base class does not handle the retry, the loading view is shown and
        // getDataFromNet resends. Returning true marks the click handled either way.
        if (!super.onRetryClick()) {
            setViewState(DecorViewEx.TViewState.loading);
            getDataFromNet();
        }
        return true;
    }

    // support method ---------------------
    // 用逗号拼接所有已选择城市的指定字段
    private String joinField(City.TCity field) {
        // Joins the field of every city in cityAdapter with commas and no trailing comma: names A,
        // B, C give "A,B,C", and an empty adapter gives an empty string.
        StringBuffer ids = new StringBuffer();
        int count = cityAdapter.getCount();
        for (int i = 0; i < count; i++) {
            City city = cityAdapter.getItem(i);
            ids.append(city.getString(field));
            if (i < count - 1) ids.append(",");
        }
        return ids.toString();
    }

    final String zoneIds() { return joinField(City.TCity.zone_id); }
    final String zoneNames() { return joinField(City.TCity.zone_name); }


    @Override
    public lib.self.adapter.GroupAdapterEx<GroupCity, ?> initAdapter() {
        return new CitiesListAdapter();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Single mode returns the tapped city's id, name and object and closes, without the
        // duplicate or limit checks. Multi mode goes through addCity, which applies both.
        City city = (City) getChild(groupPosition, childPosition);
        if (selectType == TCitiesListType.single) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("zone_ids", city.getString(City.TCity.zone_id));
            returnIntent.putExtra("zone_names", city.getString(City.TCity.zone_name));
            returnIntent.putExtra("city", city);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            addCity(city);
        }
        return true;
    }

    /** 根据配置创建头部辅助对象 */
    public void initHelpers() {
        // Focus mode implies the hot-city helper as well, so the flags give three layouts: no
        // header helpers, hot only, or hot plus followed.
        if (pickerEnabled) { // 启用城市选择列表
            if (focusEnabled) { // 关注城市模式
                cityListHelper = new HotCitiesHelper();
                focusHelper = new FocusHeaderHelper();
            } else { // 非关注城市
                cityListHelper = new HotCitiesHelper();
                focusHelper = null;
            }
        } else {
            cityListHelper = null;
            focusHelper = null;
        }
    }
    // according to current select type,load initial data
    private void initSelected() {
        // Seeds MapUtils with ids already chosen, but only when the hot-city helper exists. Single
        // mode uses the zone_ids and zone_names extras if either is non-empty, otherwise the GPS
        // city, and returns early if there is neither. Only the city's id reaches MapUtils.
        if (hasCityHelper()) {
            // prepare default select data
            if (selectType == TCitiesListType.single) {
                City city = new City();
                String zoneIds = getIntent().getStringExtra("zone_ids");
                String zoneNames = getIntent().getStringExtra("zone_names");
                if (!TextUtil.isEmpty(zoneNames) || !TextUtil.isEmpty(zoneIds)) {
                    city.save(City.TCity.zone_id, zoneIds);
                    city.save(City.TCity.zone_name, zoneNames);
                } else {
                    if (gpsCity == null){
                        return;
                    }
                    // default preference is GPS City
                    city.save(City.TCity.zone_id,  gpsCity.getString(GpsCity.TGpsCity.zone_id));
                    city.save(City.TCity.zone_name, gpsCity.getString(GpsCity.TGpsCity.zone_name));
                }
                MapUtils.getInstance().put(city.getString(City.TCity.zone_id));
            } else {
                // Multi mode replaces the map contents with the selected_ids extra; any non-null
                // value that is not a HashMap makes the cast throw.
                HashMap options = (HashMap) getIntent().getSerializableExtra("selected_ids");
                MapUtils.getInstance().set(options);
            }
        }
    }

    public void bindSideBar() {
        sideBar.setOnTouchLetterChangeListenner(new SideBarLetterListener(this));
    }

    @Override
    protected DialogEx initLoadingDialog() {
        return PublicUtil.getLoadingDialog(this);
    }

    // 第一步 : 化解城市到勾选框架中
    // 第二步 : 装配城市到两个数据适配器中
    // 第三步 : 设置界面勾选状态
    void addCity(City city) {
        // The duplicate check comes before the limit, so with five cities chosen, re-adding one of
        // them shows the duplicate toast, while a sixth new city shows the limit toast.
        String zoneId = city.getString(City.TCity.zone_id);
        Object res = MapUtils.getInstance().get(zoneId); // 查找是否存在该城市
        if (res != null){ // 已存在该城市
            showToast("您已添加该城市");
            return;
        }

        int count = cityAdapter.getCount();
        if (count >= maxSelected) { // 最多只能选择5个城市
            showToast("最多只能选择5个城市");
            return;
        }
        MapUtils.getInstance().put(city.getString(City.TCity.zone_id));// put it into singleton
        selectedCities.add(city); // put it into array for intent
        cityAdapter.add(city); // put it into focus grid view adapter
        refreshAdapters();
    }

    /**
     * invalidate refreshes the grouped list. cityAdapter is notified only in focus mode, where its
     * grid is bound, and hotAdapter only if it was created.
     */
    final void refreshAdapters() {
        invalidate();
        if (hasFocusHelper()) cityAdapter.notifyDataSetChanged();
        if (hasCityHelper() && hotAdapter != null) hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        // MapUtils is a static singleton, so it is cleared on every finish in either mode, keeping
        // this picker's selections out of the next one.
        super.finish();
        MapUtils.getInstance().free(); // 将静态单例内容释放
    }

    // ---------------------------------
    @Override
    protected void startInAnim() {
        startActSwitchAnim(R.anim.push_top_in, R.anim.hold);
    }

    @Override
    protected void startOutAnim() {
        startActSwitchAnim(R.anim.hold, R.anim.push_top_out);
    }

    // ----------------------------
    public boolean hasFocusHelper() { return focusHelper != null; }
    public boolean hasCityHelper() { return cityListHelper != null; }

    private final String separator = ",";
    private final int requestFocus = 1;
    private final int requestZones = 2;
    /**
     * Overwritten by loadParams before initHelpers reads it.
     */
    private boolean pickerEnabled = true;
    /**
     * Read from BaseApp in initData and may be null; each use checks for null first.
     */
    private GpsCity gpsCity;
}
