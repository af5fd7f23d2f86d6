/*
 * Shows a city picker in which the user either picks one city and returns at once, or builds a
 * list of up to five followed cities and saves it. initData reads the subclass settings and
 * decides which header sections exist. getDataFromNet then starts up to three requests: the full
 * grouped list, the IP-located city and the saved followed cities. Raw responses are parsed in
 * onNetworkResponse and applied in onNetworkSuccess. The MapUtils singleton holds the ids already
 * chosen, is checked on every add and is cleared in finish. If the full list fails, the same list
 * is parsed from a bundled raw resource on a worker thread and handed back through a Handler.
 */
package lib.hd.activity.city;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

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
import lib.hd.network.BaseJsonParser;
import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.network.response.CityListResponse;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.network.response.FocusCityResponse;
import lib.hd.network.response.GpsCityResponse;
import lib.hd.utils.PublicUtil;
import lib.hd.view.SideBar;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiGroupAdapterEx;
import lib.self.ex.activity.list.GroupListActivityEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.dialog.DialogEx;
import lib.self.util.res.ResLoader;
import lib.self.utils.TextUtil;
import lib.self.views.NoCacheGridView;

import org.json.JSONException;

/**
 * 城市选择
 */
public abstract class HdCitiesListActivity extends GroupListActivityEx<GroupCity> {

    //最多只能选择5个城市
    private final int KMaxFocusCityCount = 5;

    //分割符
    private final String KParseSplit = ",";

    private SideBar mSideBar;

    //定位地址
    private TextView mTvGpsCity;
    /**
     * Set by the location response, or to a fixed default city when that response reports failure;
     * only its name is shown.
     */
    private GpsCity mGpsCity;

    //热门城市控件组
    private HotCity mHotCity;
    private NoCacheGridView mGvHotCity;
    private HotCityAdapter mAdapterHotCity;

    //已关注城市控件组
    private FocusCity mFocusCity;
    private View mLayoutFocus;
    private NoCacheGridView mGvFocus;
    private FocusCityAdapter mAdapterFocusCity;
    private TextView mTvDel;

    /**
     * Stays multi unless initTCitiesListType returns a non-null value in initSettingState.
     */
    protected TCitiesListType mType = TCitiesListType.multi;

    //接口使用过程中，需要到的数据
    protected String[] zoneIds = null;//城市id
    /**
     * Comes from initWhatFrom and is sent with both the followed-city fetch and the save request.
     */
    protected int mWhatFrom; //来源
    private boolean mIsShowFocus; //是否显示已关注的城市
    /**
     * Toggled by the delete/done text; while true, tapping a followed city removes it instead of
     * doing nothing.
     */
    private Boolean mIsDelete = false; //是否可以编辑已关注城市列表
    /**
     * Returned to the caller as "selected_cities" and kept in step with the followed-city adapter
     * on every add and remove.
     */
    protected ArrayList<City> mSelectedCities;//选择的城市参数

    private View mCitiesHeader;

    @Override
    public int getContentViewId() {
        return R.layout.activity_cities_list;
    }

    @Override
    public void initData() {
        // The order matters: initLayout reads the flags set here, and initSelectedCities reads the
        // sections that initLayout creates.
        initSettingState();
        initLayout();
        // Created before any request starts, so followed cities from the server always have a list
        // to be added to.
        mSelectedCities = new ArrayList<City>();
        initSelectedCities();
        mAdapterFocusCity = new FocusCityAdapter();
        getDataFromNet();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, this);
        getTitleBar().addTextViewMid("城市");
        // Only multi mode gets a save button, because single mode returns as soon as one city is
        // tapped.
        if (mType.equals(TCitiesListType.multi)) {
            getTitleBar().addTextViewRight("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty followed list is refused; concatIds would otherwise send an empty
                    // string.
                    if (mAdapterFocusCity.isEmpty()) {
                        showToast("请至少添加一个城市");
                    } else {
                        // The list is saved to the server only when both the hot and the followed
                        // sections exist; otherwise the joined ids and names go straight back to
                        // the caller.
                        if (isShowHocity() && isShowFocusCity()) {
                            showLoadingDialog();
                            exeNetworkRequest(KSubmitFocusCity, BaseNetworkRequestFactory.httpAddFocusCity(mWhatFrom, concatIds(), concatNames()));
                        } else {
                            Intent data = new Intent();
                            data.putExtra("zone_ids", concatIds());
                            data.putExtra("zone_names", concatNames());
                            data.putExtra("selected_cities", mSelectedCities);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                }
            });
            // In multi mode this gives the left title-bar area a listener with an empty body.
            getTitleBar().getLayoutLeft().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        mSideBar = (SideBar) findViewById(R.id.cities_list_side_bar);
        mTvGpsCity = (TextView) findViewById(R.id.order_city_tv_position);
        mGvHotCity = (NoCacheGridView) findViewById(R.id.order_city_gv_hot);
        mLayoutFocus = findViewById(R.id.city_header_layout_focus);
        mTvDel = (TextView) findViewById(R.id.city_header_tv_focus_del);
        mGvFocus = (NoCacheGridView) findViewById(R.id.city_header_gv_focus);
        mCitiesHeader = findViewById(R.id.cities_header);
    }


    @Override
    public void setViewsValue() {
        super.setViewsValue();
        showHeaderView();
        expandAllGroup();

        // With neither section, the whole header is hidden and only the grouped list and side bar
        // stay.
        if (!isShowHocity() && !isShowFocusCity()) {
            goneView(mCitiesHeader);
        } else {
            if (isShowFocusCity()) {
                // The hot-city adapter is attached in both branches; only the followed section's
                // visibility differs.
                mWhat = KGetFocusCities;//已关注城市列表请求接口
                mGvHotCity.setAdapter(mAdapterHotCity);
            } else {
                goneView(mLayoutFocus);
                mGvHotCity.setAdapter(mAdapterHotCity);
            }
        }

        sideBarTouch();

        if (isShowFocusCity()) {
            mFocusCity.setOnDelClickLsn();
            mFocusCity.setOnClickFocus();
        }

        if (isShowHocity()) {
            mHotCity.setOnHotCityClickLsn();
        }
    }

    @Override
    public View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.city_header, null);
    }

    @Override
    public void getDataFromNet() {
        // Loading state is cleared only when the full list result arrives (server or fallback) or
        // set to failed when any request errors.
        setViewState(DecorViewEx.TViewState.loading);
        exeNetworkRequest(KGetAllCities, BaseNetworkRequestFactory.getCitiesListAll());

        // When only cities are shown, the location and followed-city requests are skipped, so
        // neither the GPS label nor mSelectedCities is filled from the server.
        if (!mIsOnlyShowCities) {//isOnlyShowCities值为true时只显示城市列表，不请求定位城市和已关注城市
            exeNetworkRequest(KLocationCities, BaseNetworkRequestFactory.getIpLoactionCity());
            exeNetworkRequest(KGetFocusCities, BaseNetworkRequestFactory.parseFocusCity(mWhatFrom));
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        // Each id maps to its own response type; a JSONException is logged and the partly filled
        // response is still returned, so onNetworkSuccess decides through isSucceed.
        if (id == KGetAllCities) {
            CityListResponse cityListResponse = new CityListResponse();
            try {
                BaseJsonParser.parseCitiesListAll(nr.getText(), cityListResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return cityListResponse;
        } else if (id == KLocationCities) {
            GpsCityResponse gpsCityResponse = new GpsCityResponse();
            try {
                BaseJsonParser.parseGpsCity(nr.getText(), gpsCityResponse);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return gpsCityResponse;
        } else if (id == KGetFocusCities) {
            FocusCityResponse response = new FocusCityResponse();
            try {
                BaseJsonParser.parseFocusCity(nr.getText(), response);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return response;
        } else {
            ErrorCodeResponse response = new ErrorCodeResponse();
            try {
                BaseJsonParser.parseErrorCode(nr.getText(), response);
            } catch (JSONException e) {
                LogMgr.d(TAG, e);
            }
            return response;
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        super.onNetworkSuccess(id, result);
        if (id == KGetAllCities) {
            CityListResponse response = (CityListResponse) result;
            // On failure the bundled raw city list is parsed instead; the normal state below is
            // set before that worker thread finishes.
            if (response.isSucceed()) {
                setData(response.getData());
                if (isShowHocity()) {
                    mHotCity.initHotCity((Unit) response.getObject(CityListResponse.TCityListResponse.hot_city));
                }
                expandAllGroup();
                invalidateAllCities();
            } else {
                //如果访问失败，加载本地数据
                parseCityListAllRawContent();
            }
            setViewState(DecorViewEx.TViewState.normal);
        } else if (id == KLocationCities) {
            GpsCityResponse response = (GpsCityResponse) result;
            if (response.isSucceed()) {
                mGpsCity = response.getData();
            } else {
                //如果配置接口访问失败，那么默认的城市是北京（code:110100）
                mGpsCity = new GpsCity();
                // Gives the location label a fixed fallback id and name, so it is not left empty.
                mGpsCity.save(GpsCity.TGpsCity.zone_id,"110100");
                mGpsCity.save(GpsCity.TGpsCity.zone_name, "北京");
            }
            if(null != mGpsCity){
                mTvGpsCity.setText(mGpsCity.getString(GpsCity.TGpsCity.zone_name));
            }
            // Returns early because the location result changes no list and needs no refresh.
            return;
        } else if (id == KGetFocusCities) {
            FocusCityResponse response = (FocusCityResponse) result;
            if (response.isSucceed()) {
                FocusCities focusCities = response.getData();
                String zone_names = focusCities.getString(FocusCities.TFocusCities.zone_name);
                String[] names = null;
                // An empty string leaves the array null, so an account with no followed cities
                // adds nothing.
                if (zone_names.length() > 0) {
                    names = zone_names.split(KParseSplit);
                }
                String zone_ids = focusCities.getString(FocusCities.TFocusCities.zone_id);
                if (zone_ids.length() > 0) {
                    zoneIds = zone_ids.split(KParseSplit);
                }
                if (names != null && names.length > 0 && zoneIds != null && zoneIds.length > 0) {
                    // Names and ids are paired by index up to the shorter array; for example names
                    // "A,B" with ids "1,2,3" yields two cities.
                    for (int i = 0; i < names.length && i < zoneIds.length; i++) {
                        City city = new City();
                        city.save(City.TCity.zone_id, zoneIds[i]);
                        city.save(City.TCity.zone_name, names[i]);
                        // Marks each server city as chosen so addFocusCity refuses to add it a
                        // second time.
                        MapUtils.getInstance().put(city.getString(City.TCity.zone_id));
                        mSelectedCities.add(city);
                        mAdapterFocusCity.add(city);
                    }
                    invalidateAllCities();
                }
            } else {
                showToast(response.getError());
            }
        } else {
            // Reached only for the save request, which opened the loading dialog in the title-bar
            // handler.
            dismissLoadingDialog();
            ErrorCodeResponse response = (ErrorCodeResponse) result;
            if (response.isSucceed()) {
                // Hook for subclasses, run before the result intent is built and the screen
                // closes.
                saveCitiesSuccess();
                mTvDel.setText("完成");
                mAdapterFocusCity.setDelState(false);
                invalidateAllCities();
                Intent data = new Intent();
                data.putExtra("zone_ids", concatIds());
                data.putExtra("zone_names", concatNames());
                data.putExtra("selected_cities", mSelectedCities);
                setResult(RESULT_OK, data);
                showToast("保存设置成功");
                finish();
            } else {
                showToast(response.getError());
            }
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        // A failed save keeps the screen open with its choices; any other failed request switches
        // the page to its failed state.
        if (KSubmitFocusCity == id) {
            dismissLoadingDialog();
            showToast("网络异常请稍后重试！");
        } else {
            setViewState(DecorViewEx.TViewState.failed);
        }
    }

    @Override
    public boolean onRetryClick() {
        // If the base class did not handle the retry, all start requests are sent again; true is
        // always returned.
        if (!super.onRetryClick()) {
            setViewState(DecorViewEx.TViewState.loading);
            getDataFromNet();
        }
        return true;
    }

    /**
     * 关注城市拼接ids和names
     */
    private String concatIdsOrNames(City.TCity tCity) {
        // Joins one field of each followed city in adapter order with commas and no trailing
        // comma; ids 1, 2 and 3 give "1,2,3" and an empty adapter gives "".
        StringBuffer sb = new StringBuffer();
        int size = mAdapterFocusCity.getCount();
        for (int i = 0; i < size; ++i) {
            City city = mAdapterFocusCity.getItem(i);
            sb.append(city.getString(tCity));
            if (i < size - 1) {
                sb.append(KParseSplit);
            }
        }
        return sb.toString();
    }

    public String concatIds() {
        return concatIdsOrNames(City.TCity.zone_id);
    }

    protected String concatNames() {
        return concatIdsOrNames(City.TCity.zone_name);
    }

    @Override
    public MultiGroupAdapterEx initAdapter() {
        return new CitiesListAdapter();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPos, long id) {
        // Returning true consumes the click, so groups are never collapsed by tapping their
        // headers.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPos, int childPos, long id) {
        City city = (City) getChild(groupPos, childPos);
        // Single mode returns the tapped city and closes; multi mode adds it to the followed list.
        if (mType == TCitiesListType.single) {
            Intent data = new Intent();
            data.putExtra("zone_ids", city.getString(City.TCity.zone_id));
            data.putExtra("zone_names", city.getString(City.TCity.zone_name));
            data.putExtra("city", city);
            setResult(RESULT_OK, data);
            finish();
        } else {
            addFocusCity(city);
        }
        return true;
    }

    /**
     * 初始化设置状态
     */
    public void initSettingState() {
        // Every setting comes from an abstract method, so a subclass fixes the screen's mode
        // before any view or request uses it.
        mWhatFrom = initWhatFrom();
        mIsShowFocus = initIsShowFocus();
        TCitiesListType type = initTCitiesListType();
        mIsOnlyShowCities = initIsOnlyShowCities();
        if (type != null) {
            mType = type;
        }
    }

    /**
     * 初始化布局
     */
    public void initLayout() {
        // The two section objects act as flags: isShowHocity and isShowFocusCity just test them
        // for null, and a null one also skips its listeners and refreshes.
        if (mIsOnlyShowCities) {//显示单纯的城市列表
            mHotCity = null;
            mFocusCity = null;
        } else {
            if (mIsShowFocus) {
                mHotCity = new HotCity();
                mFocusCity = new FocusCity();
            } else {
                mHotCity = new HotCity();
                mFocusCity = null;
            }
        }
    }

    private void initSelectedCities() {
        // Preselection is read from the intent only when the hot section exists.
        if (isShowHocity()) { //单选加载已选城市列表
            if (mType == TCitiesListType.single) {
                City city = new City();
                String zone_ids = getIntent().getStringExtra("zone_ids");
                String zone_names = getIntent().getStringExtra("zone_names");
                // With neither extra present the method returns, leaving the chosen-id map
                // unchanged.
                if (TextUtil.isEmpty(zone_names) && TextUtil.isEmpty(zone_ids)) {
                    return;
                }
                city.save(City.TCity.zone_id, zone_ids);
                city.save(City.TCity.zone_name, zone_names);
                MapUtils.getInstance().put(city.getString(City.TCity.zone_id));
            } else { //多选加载已选城市列表
                // Multi mode replaces the chosen-id map with the caller's "selected_ids" map as a
                // whole.
                HashMap<String, String> mapSelected = (HashMap<String, String>) getIntent().getSerializableExtra("selected_ids");
                MapUtils.getInstance().set(mapSelected);
            }
        }
    }

    public void sideBarTouch() {
        mSideBar.setOnTouchLetterChangeListener(new SideBar.OnTouchLetterChangeListener() {

            @Override
            public void onTouchLetterChange(String letter) {
                // Scans groups in order and selects the first whose tag equals the touched letter;
                // with no match the list does not move.
                for (int i = 0; i < getGroupCount(); ++i) {
                    GroupCity groupCity = getGroup(i);
                    if (groupCity.getTag().equals(letter)) {
                        setSelectedGroup(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Inner class so it can fill the activity's hot-city adapter and grid; creating it also
     * creates that adapter.
     */
    public class HotCity {

        public HotCity() {
            mAdapterHotCity = new HotCityAdapter();
        }

        /**
         * 初始化热门城市
         */
        public void initHotCity(Unit hot_city) {
            // Ids and names come as comma-separated strings in one Unit and are paired by index up
            // to the shorter array.
            String zone_ids_s = hot_city.getString(Unit.TUnit.id);
            String[] zone_ids = zone_ids_s.split(KParseSplit);
            String zone_names_s = hot_city.getString(Unit.TUnit.val);
            String[] zone_names = zone_names_s.split(KParseSplit);
            for (int i = 0; i < zone_names.length && i < zone_ids.length; ++i) {
                City city = new City();
                city.save(City.TCity.zone_name, zone_names[i]);
                city.save(City.TCity.zone_id, zone_ids[i]);
                mAdapterHotCity.add(city);
            }
        }

        public void setOnHotCityClickLsn() {
            mGvHotCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    City city = mAdapterHotCity.getItem(position);
                    // Same choice as onChildClick: single mode returns the tapped hot city, multi
                    // mode adds it to the followed list.
                    if (mType == TCitiesListType.single) {
                        Intent data = new Intent();
                        data.putExtra("zone_names", city.getString(City.TCity.zone_name));
                        data.putExtra("zone_ids", city.getString(City.TCity.zone_id));
                        data.putExtra("city", city);
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        addFocusCity(city);
                    }
                }
            });
        }

    }

    /**
     * Wires the followed-city grid and its delete toggle; both listeners read and change
     * mIsDelete.
     */
    public class FocusCity {
        //已关注的城市相关
        public void setOnClickFocus() {
            mGvFocus.setAdapter(mAdapterFocusCity);
            mGvFocus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // In delete mode the city leaves the chosen-id map, mSelectedCities and the
                    // adapter, which lets it be added again later.
                    if (mIsDelete) {
                        MapUtils.getInstance().remove(mAdapterFocusCity.getItem(position).getString(City.TCity.zone_id));
                        mSelectedCities.remove(mAdapterFocusCity.getItem(position));
                        mAdapterFocusCity.remove(position);
                        invalidateAllCities();
                    }
                }
            });
        }

        public void setOnDelClickLsn() {
            mTvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips delete mode, sets the label to match, and pushes the new
                    // state to the adapter so it can redraw its items.
                    if (!mIsDelete) {
                        mTvDel.setText("完成");
                    } else {
                        mTvDel.setText("删除关注");
                        invalidate();
                    }
                    mIsDelete = !mIsDelete;
                    mAdapterFocusCity.setDelState(mIsDelete);
                    mAdapterFocusCity.notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    protected DialogEx initLoadingDialog() {
        return PublicUtil.getLoadingDialog(this);
    }

    //添加关注城市
    private void addFocusCity(City city) {
        // Zone ids are the duplicate key: an id already in the map is refused before the size
        // check.
        String pKey = city.getString(City.TCity.zone_id);
        if (MapUtils.getInstance().get(pKey) != null) {
            showToast("您已添加该城市");
            return;
        }
        // With five cities already followed a sixth is refused, so the list never grows past
        // KMaxFocusCityCount.
        if (mAdapterFocusCity.getCount() >= KMaxFocusCityCount) {
            showToast("最多只能选择5个城市");
            return;
        }
        MapUtils.getInstance().put(city.getString(City.TCity.zone_id));
        // mSelectedCities holds the same cities as the focus adapter: those loaded from the server
        // and those added here, less the removed ones.
        mSelectedCities.add(city);
        mAdapterFocusCity.add(city);
        invalidateAllCities();
    }

    //刷新城市列表、已关注城市和热门城市
    private void invalidateAllCities() {
        // Refreshes the grouped list first, then whichever header grids exist, so choices show in
        // every section.
        invalidate();
        if (isShowFocusCity()) {
            if (null != mAdapterFocusCity) {
                mAdapterFocusCity.notifyDataSetChanged();
            }
            if (null != mGvFocus) {
                mGvFocus.invalidateViews();
            }
        }
        if (isShowHocity()) {
            if (null != mAdapterHotCity) {
                mAdapterHotCity.notifyDataSetChanged();
            }
            if (null != mGvHotCity) {
                mGvHotCity.invalidateViews();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The chosen-id map is a singleton, so clearing it here keeps one visit's choices out of
        // the next.
        MapUtils.getInstance().free();
    }

    public boolean isShowFocusCity() {
        return mFocusCity != null;
    }

    public boolean isShowHocity() {
        return mHotCity != null;
    }

    public enum TCitiesListType implements Serializable {
        single, multi
    }

    /**
     * Request ids used to route onNetworkResponse, onNetworkSuccess and onNetworkError;
     * KSubmitFocusCity is protected so subclasses can match it.
     */
    private final int KGetAllCities = 60;
    private final int KLocationCities = 61;
    private final int KGetFocusCities = 62;
    protected final int KSubmitFocusCity = 63;

    /**
     * 返回请求结果来源码
     */
    public abstract int initWhatFrom();

    protected void saveCitiesSuccess() {

    }

    public abstract boolean initIsShowFocus();

    public abstract TCitiesListType initTCitiesListType();

    /**
     * 【是否只显示城市】
     * true：只显示城市，其他的例如：定位城市、已关注和热门城市都不显示
     * false：都是需要显示的
     */
    public abstract boolean initIsOnlyShowCities();

    private int mWhat;
    /**
     * Starts true but initSettingState always overwrites it from initIsOnlyShowCities.
     */
    private boolean mIsOnlyShowCities = true;

    /**
     * Created with the activity on its thread, so handleMessage applies the fallback list on that
     * thread, not on the parsing thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 12 is posted only by parseCityListAllRawContent and applies the bundled list
            // just as a successful server response is applied.
            if (msg.what == 12) {
                CityListResponse response = (CityListResponse) msg.obj;
                Unit unit = (Unit) response.getObject(CityListResponse.TCityListResponse.hot_city);
                setData(response.getData());
                if (isShowHocity()) {
                    mHotCity.initHotCity(unit);
                }
                expandAllGroup();
                invalidateAllCities();

            }
        }
    };

    //在子线程解析本地城市列表配置
    private void parseCityListAllRawContent() {
        // Reading and parsing the raw resource happen off the UI thread; only the parsed response
        // is passed to the handler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                CityListResponse cityListResponse = new CityListResponse();
                String text = ResLoader.getRawContent(R.raw.xindai_city_list_config);

                try {
                    BaseJsonParser.parseCitiesListAll(text, cityListResponse);
                    // Sent only if parsing succeeds; a JSONException is logged and the list stays
                    // as it was.
                    Message message = handler.obtainMessage();
                    message.what = 12;
                    message.obj = cityListResponse;
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    LogMgr.e(TAG, e);
                }
            }
        }.start();
    }

}
