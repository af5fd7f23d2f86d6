/*
 * Shows a city list grouped by letter, with a side-bar letter index, a grid of hot cities and, by
 * mode, a location line and a grid of focus cities. The mode is the integer "where_from_city"
 * extra. Mode 1 picks one city and saves it as the user's own city. Mode 2 edits up to five focus
 * cities and saves them as a comma-joined id list. Modes 3 and 4 return the tapped city to the
 * caller. Numbered requests 25 to 28 are parsed in onNetworkResponse and applied in
 * onNetworkSuccess, and zone ids are marked in the shared MapUtils map, which finish() frees.
 */
package com.ixtetix.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.adapter.city.CitiesListAdapter;
import com.ixtetix.app.adapter.city.FocusCityAdapter;
import com.ixtetix.app.adapter.city.HotCityAdapter;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;
import com.ixtetix.app.model.GroupCityModel;
import com.ixtetix.app.model.GroupCityModel.ChildCityModel;
import com.ixtetix.app.model.GroupCityModel.CityModel;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.model.UnitModel;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.GsonQuick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.hd.bean.city.MapUtils;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.hd.view.SideBar;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiGroupAdapterEx;
import lib.self.ex.activity.list.GroupListActivityEx;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.views.NoCacheGridView;

import org.json.JSONException;

public class CitiesListActivity extends GroupListActivityEx<CityModel> {

    /**
     * City tapped in mode 1. It stays null until a tap, and the mode 1 save button will not send
     * request 28 while it is null.
     */
    private GroupCityModel.ChildCityModel mSelectCity;

    /**
     * 城市选择选择的where来源
     **/
    private int mFromPage;

    /**
     * Created only in mode 2. On a successful save it is refilled from the focus adapter and
     * returned as the "selected_cities" extra.
     */
    protected ArrayList<GroupCityModel.ChildCityModel> mSelectedCities;

    private HotCityAdapter mAdapterHotCity;
    private FocusCityAdapter mAdapterFocusCity;

    private CitiesListAdapter mAdapter;
    private SideBar mSideBar;
    /**
     * 关注
     **/
    private TextView mTvDel;
    /**
     * Whether taps on the focus grid remove cities. mTvDel toggles it, and it resets to false when
     * the grid becomes empty.
     */
    private Boolean mIsDelete = false;
    private View mViewFocus;

    /**
     * 头部所有view
     **/
    private View mViewHeader;
    private View mViewLocation;

    /**
     * 列表当前位置文本
     **/
    private TextView mTvLocation;

    /**
     * 热门城市
     **/
    private View mViewHot;
    private NoCacheGridView mGvHotCity;

    private NoCacheGridView mGvFocus;

    /**
     * The adapter is kept in a field so invalidateAllCities can attach the same instance to the
     * list again.
     */
    @Override
    public MultiGroupAdapterEx initAdapter() {

        mAdapter = new CitiesListAdapter();
        return mAdapter;
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which matches no case in any switch here, so no mode-specific
        // header, title button or click handling is set up.
        mFromPage = this.getIntent().getIntExtra("where_from_city", 0);
        getDataFromNet();
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void findViews() {
        super.findViews();
        mViewHeader = findViewById(R.id.cities_header);

        mViewLocation = findViewById(R.id.cities_header_layout_location);
        mViewFocus = findViewById(R.id.city_header_layout_focus);
        mViewHot = findViewById(R.id.city_header_layout_focus);

        mTvLocation = (TextView) findViewById(R.id.order_city_tv_position);
        mGvFocus = (NoCacheGridView) findViewById(R.id.city_header_gv_focus);
        mGvHotCity = (NoCacheGridView) findViewById(R.id.order_city_gv_hot);
        mSideBar = (SideBar) findViewById(R.id.cities_list_side_bar);
        mTvDel = (TextView) findViewById(R.id.city_header_tv_focus_del);

    }


    @Override
    public void setViewsValue() {
        super.setViewsValue();
        sideBarTouch();

        // Mode 1 hides the location and focus sections, mode 2 builds the focus grid from the
        // "focus_city" extra, and modes 3 and 4 hide the whole header.
        switch (mFromPage) {

            case 1:
                goneView(mViewLocation);
                goneView(mViewFocus);
                break;

            case 2:
                // The focus adapter exists only in this mode, so invalidateAllCities and
                // addFocusCity check it for null before using it.
                mSelectedCities = new ArrayList<>();
                mAdapterFocusCity = new FocusCityAdapter();
                setFocusOnClick();

                mGvFocus.setAdapter(mAdapterFocusCity);

                ArrayList<ChildCityModel> childCityModel = (ArrayList<GroupCityModel.ChildCityModel>) getIntent().getSerializableExtra("focus_city");
                setFoucusCity(childCityModel);

                break;

            case 3:
            case 4:
                goneView(mViewHeader);
                break;

            default:
                break;

        }

        // The red-packet icon loads only when a non-empty URL is stored under "red_icon". The
        // packet shows only when the stored Red_Envelopes entry has red_city equal to "0".
        String iconUrl = SpUser.getInstance().getString("red_icon");

        if (!"".equals(iconUrl) && null != iconUrl) {
            mIvRedPacket.load(iconUrl);
        }

        RedEnvelopesModel.BegListModel begListModel = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        if (begListModel != null && "0".equals(begListModel.getRed_city())) {
            showRedPacket();
        } else {
            hideRedPacket();
        }
    }


    /**
     * 设置标题栏
     **/
    @Override
    public void initTitleBar() {
        getTitleBar().addTextViewMid("城市");

        switch (mFromPage) {
            case 1:
                //头部
                getTitleBar().getLayoutLeft().setVisibility(View.GONE);

                // Mode 1 hides the left title area, and onBackPressed only shows a toast, so
                // saving through request 28 is the exit this screen offers after a pick.
                getTitleBar().addTextViewRight("保存", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mSelectCity == null) {
                            showToast("请您先选择城市再保存");
                            return;
                        }
                        showLoadingDialog();
                        exeNetworkRequest(28,
                                NetworkRequestUtils.setUserCity(mSelectCity.getZone_id()));
                    }
                });

                break;

            case 2:
                // In mode 2 the back icon and the back key both go through compareOldToNewData, so
                // unsaved focus changes raise a dialog.
                getTitleBar().addImageViewLeft(R.drawable.titlebar_icon_back_selector, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        compareOldToNewData();
                    }
                });

                getTitleBar().addTextViewRight("保存", new OnClickListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onClick(View v) {
                        // Saving needs at least one focus city. The ids are sent joined by commas,
                        // for example "12,40".
                        if (mAdapterFocusCity.isEmpty()) {
                            showToast("请至少添加一个城市");
                            return;
                        }
                        showLoadingDialog();
                        exeNetworkRequest(27,
                                NetworkRequestUtils.addFocusCity(concatIds(), "1"));

                    }
                });

                break;

            case 3:
            case 4:
                getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, this);
                break;

            default:
                break;

        }
    }

    @Override
    public View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.city_header, null);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cities_list;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The child is cast to ChildCityModel, and returning true marks the click as handled.
        ChildCityModel model = (ChildCityModel) getChild(groupPosition, childPosition);
        switch (mFromPage) {
            case 1:
                // Clearing the map before putting the new id keeps only one city marked in mode 1.
                // The refresh then redraws the list and the grids.
                mSelectCity = model;
                MapUtils.getInstance().getMap().clear();
                MapUtils.getInstance().put(model.getZone_id());
                invalidateAllCities();
                break;
            case 2:
                addFocusCity(model);
                break;
            case 3:
            case 4:
                // Modes 3 and 4 hand the tapped city back in the "city" extra with RESULT_OK and
                // close.
                Intent _data = new Intent();
                _data.putExtra("city", model);

                setResult(RESULT_OK, _data);
                finish();
                break;
        }

        return true;
    }


    @Override
    public void getDataFromNet() {
        // The loading state lasts until request 25 succeeds (normal) or fails (failed). Request 26
        // never changes it.
        setViewState(TViewState.loading);
        exeNetworkRequest(25,
                NetworkRequestUtils.generalPost("/xdq/common/get_city_list"));

        if (mFromPage == 2) {
            exeNetworkRequest(26,
                    NetworkRequestUtils.generalPost("/xdq/common/get_city_ip"));
        }
    }


    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        // Each branch wraps its parse in a BaseModel. A JSONException is only printed, so the
        // model is still returned and onNetworkSuccess decides by isSucceed. Ids outside 25 to 28
        // yield null.
        if (25 == id) {

            BaseModel<GroupCityModel> model = new BaseModel<>();

            try {
                GroupCityModel groupModel = JsonParserUtil.pareAllCities(nr.getText(), model);
                model.setData(groupModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return model;

        } else if (26 == id) {

            BaseModel<ChildCityModel> model = new BaseModel<>();
            try {
                String detail = JsonParserUtil.getGlobalDetailObject(nr.getText(), model);
                ChildCityModel city = GsonQuick.toObject(detail, ChildCityModel.class);
                model.setData(city);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return model;

        } else if (27 == id) {

            BaseModel<GroupCityModel.ChildCityModel> model = new BaseModel<>();
            try {
                // Requests 27 and 28 need only the status stored in the model, so the returned
                // detail string is ignored.
                JsonParserUtil.getGlobalDetailObject(nr.getText(), model);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return model;

        } else if (28 == id) {
            BaseModel<GroupCityModel.ChildCityModel> model = new BaseModel<>();

            try {
                JsonParserUtil.getGlobalDetailObject(nr.getText(), model);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return model;
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {

        if (25 == id) {

            BaseModel<GroupCityModel> model = (BaseModel<GroupCityModel>) result;
            if (model.isSucceed()) {
                // Groups and hot cities are set, the views are refreshed and every group is
                // expanded before the loading view switches to normal.
                setData(model.getData().getCityList());
                setHotCity(model.getData().getHotCity());
                invalidateAllCities();
                expandAllGroup();
                setViewState(TViewState.normal);

            } else {
                setViewState(TViewState.failed);
            }

        } else if (26 == id) {

            BaseModel<ChildCityModel> model = (BaseModel<ChildCityModel>) result;
            if (model.isSucceed()) {
                mTvLocation.setText(model.getData().getZone_name());
            } else {
                // When the location lookup fails, the stored user's zone value is shown instead,
                // the same fallback onNetworkError uses.
                UserModel userModel = SpUser.getInstance().getUserModel();
                mTvLocation.setText(userModel.getZone_id().getVal());
            }

        } else if (27 == id) {
            // On success the screen closes with RESULT_OK. The result carries the ids and the
            // names, each joined by commas in focus-grid order, plus the city list. On failure the
            // server's error is shown and the screen stays open.
            dismissLoadingDialog();
            BaseModel<GroupCityModel.ChildCityModel> model = (BaseModel<GroupCityModel.ChildCityModel>) result;
            if (model.isSucceed()) {
                Intent data = new Intent();
                // The returned cities match the focus adapter, like the ids and names.
                mSelectedCities.clear();
                for (int i = 0; i < mAdapterFocusCity.getCount(); i++) {
                    mSelectedCities.add(mAdapterFocusCity.getItem(i));
                }
                data.putExtra("zone_ids", concatIds());
                data.putExtra("zone_names", concatNames());
                data.putExtra("selected_cities", mSelectedCities);
                setResult(RESULT_OK, data);

                showToast("保存设置成功");

                finish();

            } else {
                showToast(model.getError());
            }

        } else if (28 == id) {
            dismissLoadingDialog();
            BaseModel<GroupCityModel.ChildCityModel> model = (BaseModel<GroupCityModel.ChildCityModel>) result;
            if (model.isSucceed()) {
                // mSelectCity was checked for null before request 28 was sent. Its id and name
                // replace the stored user's zone, then the select_city notice is published before
                // closing.
                UserModel userModel = SpUser.getInstance().getUserModel();

                UnitModel curCity = new UnitModel();
                curCity.setId(mSelectCity.getZone_id());
                curCity.setVal(mSelectCity.getZone_name());
                userModel.setZone_id(curCity);

                SpUser.getInstance().setUserModel(userModel);
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.select_city);

                showToast("城市选择成功");
                finish();

            } else {
                showToast(model.getError());
            }
        }

    }

    @Override
    public void onNetworkError(int id, NetError error) {
        // A failed list load shows the failed state, and a failed location lookup falls back to
        // the stored user's zone. Any other failed request, such as the saves 27 and 28, closes
        // the loading dialog and shows a toast.
        if (25 == id) {
            setViewState(TViewState.failed);
        } else if (26 == id) {
            UserModel userModel = SpUser.getInstance().getUserModel();
            mTvLocation.setText(userModel.getZone_id().getVal());
        } else {
            dismissLoadingDialog();
            showToast("网络异常请稍后重试！");
        }

    }

    /**
     * 设置热门城市
     **/
    protected void setHotCity(List<ChildCityModel> listCitys) {
        // A new hot-city adapter is made on each load. In mode 1 a hot tap picks that city. In
        // every other mode it goes to addFocusCity, which adds nothing unless the focus adapter
        // exists.
        mAdapterHotCity = new HotCityAdapter();
        mGvHotCity.setAdapter(mAdapterHotCity);
        mAdapterHotCity.setData(listCitys);

        mGvHotCity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChildCityModel model = mAdapterHotCity.getItem(position);
                if (mFromPage == 1) {
                    mSelectCity = model;
                    MapUtils.getInstance().getMap().clear();
                    MapUtils.getInstance().put(model.getZone_id());
                    invalidateAllCities();
                } else {
                    addFocusCity(model);
                }

            }
        });
    }

    /**
     * Snapshot of the focus zone ids that were passed in. compareOldToNewData sorts it and
     * compares it with the current grid, and it stays null when no focus cities were passed.
     */
    protected String[] zoneIds = null;

    /**
     * 设置关注的城市
     **/
    protected void setFoucusCity(ArrayList<ChildCityModel> foucusCities) {
        // Passed cities are marked in the map and their ids are stored. With none, the grid starts
        // with the stored user's own city instead.
        if (foucusCities != null && foucusCities.size() > 0) {
            zoneIds = new String[foucusCities.size()];

            for (int i = 0; i < foucusCities.size(); i++) {
                MapUtils.getInstance().put(foucusCities.get(i).getZone_id());
                zoneIds[i] = foucusCities.get(i).getZone_id();
            }
        } else {
            foucusCities = new ArrayList<>();
            ChildCityModel model = new ChildCityModel();
            UserModel userModel = SpUser.getInstance().getUserModel();
            model.setZone_name(userModel.getZone_id().getVal());
            model.setZone_id(userModel.getZone_id().getId());
            foucusCities.add(model);
        }
        mAdapterFocusCity.setData(foucusCities);
        // The delete button toggles delete mode, changes its own label and makes the grid redraw
        // so its items follow the new state.
        mTvDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsDelete) {
                    mTvDel.setText("删除关注");
                    mIsDelete = false;
                } else {
                    mTvDel.setText("完成");
                    mIsDelete = true;
                }

                mAdapterFocusCity.setDelState(mIsDelete);
                mAdapterFocusCity.notifyDataSetChanged();
                mAdapterFocusCity.notifyDataSetInvalidated();
                mGvFocus.invalidateViews();
                LogMgr.d("mTvDel", String.valueOf(mIsDelete));
            }
        });

    }

    /**
     * 关注城市的点击
     **/
    private void setFocusOnClick() {

        mGvFocus.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Outside delete mode, taps on the focus grid do nothing. Removing the last city
                // also leaves delete mode.
                if (mIsDelete == true) {
                    ChildCityModel model = mAdapterFocusCity.getItem(position);
                    MapUtils.getInstance().remove(model.getZone_id());
                    mAdapterFocusCity.remove(position);
                    if (mAdapterFocusCity.isEmpty()) {
                        mTvDel.setText("删除关注");
                        mIsDelete = false;
                        mAdapterFocusCity.setDelState(false);
                    }
                    invalidateAllCities();
                }
            }
        });
    }

    /**
     * 重新装载所有城市数据
     */
    @SuppressWarnings("deprecation")
    private void invalidateAllCities() {

        // Each grid is refreshed only if its adapter exists. Setting the list adapter again and
        // expanding every group redraws every child.
        if (null != mAdapterHotCity) {
            mAdapterHotCity.notifyDataSetChanged();
            mGvHotCity.invalidateViews();
        }

        if (null != mAdapterFocusCity) {
            mAdapterFocusCity.notifyDataSetChanged();
            mGvFocus.invalidateViews();
        }

        getLv().setAdapter(mAdapter);
        expandAllGroup();
    }

    @Override
    public void finish() {
        // MapUtils.free runs after super.finish, so the shared marks are dropped on every exit
        // that passes through finish.
        super.finish();
        MapUtils.getInstance().free();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // With no mode (0), the back key does nothing.
        switch (mFromPage) {
            case 1:
                showToast("请选择城市并保存");
                break;

            case 2:
                compareOldToNewData();
                break;

            case 3:
            case 4:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onRetryClick() {
        // The load is retried only when the base class does not handle the retry, and the retry is
        // always reported as handled.
        if (!super.onRetryClick())
            getDataFromNet();
        return true;
    }

    /**
     * Joins focus zone ids with KParseSplit and no trailing separator. For example, ids 3, 7 and 9
     * give "3,7,9", and an empty grid gives an empty string.
     */
    private String concatIds() {
        StringBuffer stb = new StringBuffer();
        int count = mAdapterFocusCity.getCount();

        for (int i = 0; i < count; i++) {
            ChildCityModel model = mAdapterFocusCity.getItem(i);
            stb.append(model.getZone_id());
            if (i < count - 1) {
                stb.append(KParseSplit);
            }
        }
        return stb.toString();
    }

    private final String KParseSplit = ",";

    /**
     * Same joining as concatIds but with zone names, in the same grid order, so the two result
     * extras line up item by item.
     */
    protected String concatNames() {
        StringBuffer stb = new StringBuffer();
        int count = mAdapterFocusCity.getCount();

        for (int i = 0; i < count; i++) {
            ChildCityModel model = mAdapterFocusCity.getItem(i);
            stb.append(model.getZone_name());
            if (i < count - 1) {
                stb.append(KParseSplit);
            }
        }

        return stb.toString();
    }

    /**
     * Cap checked in addFocusCity. Its toast text states the same number, 5.
     */
    private final int KMaxFocusCityCount = 5;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The red-packet view opens the envelope dialog activity, tagged with the red_city notice
        // type.
        if (v.getId() == R.id.img_ren_packet) {
            Intent intent = new Intent(this, RedEnvelopeDialogActivity.class);
            intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_city.toString());
            startActivity(intent);
        }
    }

    public void compareOldToNewData() {
        // Sorting both arrays makes order irrelevant. A starting set of "9","3" and a grid holding
        // 3 then 9 both become ["3","9"], so the screen just finishes.
        if (zoneIds != null) {
            Arrays.sort(zoneIds);
        }

        String[] ids = null;
        if (concatIds() != null) {
            ids = concatIds().split(",");
            Arrays.sort(ids);
        }

        if (Arrays.equals(zoneIds, ids)) {
            finish();
        } else {
            // Any difference opens a two-button dialog. Cancel leaves without saving, and confirm
            // saves through request 27 under the same at-least-one-city rule as the title button.
            GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(CitiesListActivity.this,null,"确定离开？\n您设置的城市还未保存","直接离开","保存");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDialogClickListener(new OnDialogClickListener() {

                @Override
                public void onDialogClick(TDialogClickEvent event) {
                    switch (event) {
                        case cancel:
                            finish();
                            break;
                        case confirm:
                            if (mAdapterFocusCity.isEmpty()) {
                                showToast("请至少添加一个城市");
                                return;
                            }
                            showLoadingDialog();
                            exeNetworkRequest(27, NetworkRequestUtils.addFocusCity(concatIds(), "1"));
                            break;
                    }

                }
            });
        }
    }

    /**
     * 添加关注城市
     **/
    private void addFocusCity(ChildCityModel model) {
        String key = model.getZone_id();
        // A zone already in the map is refused, so a city cannot be added twice, and the count
        // check below stops a sixth city.
        if (MapUtils.getInstance().get(key) != null) {
            showToast("您已添加该城市");
            return;
        }

        if (null != mAdapterFocusCity) {
            if (mAdapterFocusCity.getCount() >= KMaxFocusCityCount) {
                showToast("最多只能选择5个城市");
                return;
            }
            MapUtils.getInstance().put(model.getZone_id());
            // mSelectedCities gains cities added here. Before it is returned as
            // "selected_cities" it is refilled from the focus adapter.
            mSelectedCities.add(model);
            mAdapterFocusCity.add(model);
            invalidateAllCities();
        }
    }

    public void sideBarTouch() {
        mSideBar.setOnTouchLetterChangeListener(new SideBar.OnTouchLetterChangeListener() {
            @Override
            public void onTouchLetterChange(String s) {

                // Scans the groups in order and selects the first one whose letter equals the
                // touched letter. A letter with no group leaves the list where it is.
                for (int i = 0; i < getGroupCount(); i++) {
                    CityModel cityModel = getGroup(i);
                    if (cityModel.getmLetter().equals(s)) {
                        setSelectedGroup(i);
                        break;
                    }
                }
            }
        });
    }
}
