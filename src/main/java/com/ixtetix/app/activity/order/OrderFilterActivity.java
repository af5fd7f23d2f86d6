/*
 * Loads, edits and saves one order filter; when the intent's Extra.KCategory is 2 it is the
 * push-condition variant with an on/off switch, otherwise the filter variant. initData makes sure
 * a cached option config exists, then requests the saved filter. onNetworkSuccess fills the list
 * with either the server rows or default rows, adds a header with two tabs and a footer with the
 * submit button, and snapshots the values into oldData. Tapping a row opens a picker whose request
 * code is the row type, and onActivityResult writes the pick back into that row. getFilterData
 * folds all rows into the shared mHashMap, which both commitData (save) and compareOldToNewData
 * (back with unsaved-change check) read.
 */
package com.ixtetix.app.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.CitiesListActivity;
import com.ixtetix.app.activity.popup.SingleSelectorPopup;
import com.ixtetix.app.activity.popup.WheelPopupDouble;
import com.ixtetix.app.adapter.order.OrderFilterAdapter;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.model.GlobalOrderFilterModel;
import com.ixtetix.app.model.GroupCityModel;
import com.ixtetix.app.model.OrderFilterDataModel;
import com.ixtetix.app.model.OrderFilterModel;
import com.ixtetix.app.model.OrderFilterUtils;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.model.ValueModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.GsonQuick;
import com.ixtetix.app.views.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import lib.hd.activity.base.BaseActivity;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;
import lib.self.network.image.NetworkImageView;
import lib.self.util.res.ResLoader;
import lib.self.utils.TextUtil;
import lib.self.views.CustomFrameLayout;

import org.json.JSONException;


public class OrderFilterActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    /**
     * Request id for loading the saved filter; every network callback branches on it, and any
     * other id is handled as the save request.
     */
    private final int KGetOrderFiter = 235;

    /**
     * Request id for saving, used only by commitData.
     */
    private final int KSetOrderFiter = 236;

    /**
     * Parameter map sent on save, holding "category", "type", "is_push" and one entry per row key
     * written by getFilterData. It is created on the first successful load and cleared and nulled
     * in finish; getFilterData fills and returns this same object, so callers share it.
     */
    private HashMap<String, String> mHashMap;

    private ListView mListView;
    private OrderFilterAdapter mAdapter;

    private View mViewSwitch;
    	private TextView mFooterSubmit;
    private SwitchButton mSwitchButton;

    private CustomFrameLayout mViewBg;
    	private View mViewFrame;

    /**
     * Read from Extra.KCategory with default 1; 2 shows the push switch and updates the cached
     * user on save, 1 hides the switch.
     */
    private int mCategory;
    /**
     * Push flag in the form sent as "is_push": 1 for on, 2 for off. setFooter overwrites it with
     * the server value when the category isn't 1.
     */
    private int mIsPush = 2;

    /**
     * Rows for the tab type the server returned, or default rows when the server had no saved
     * filter; shown whenever that tab is selected, keeping any edits.
     */
    private List<OrderFilterModel> mNetWorkData;
    /**
     * Default rows for the other tab, built on the first switch to it and reused after that.
     */
    private List<OrderFilterModel> mLocalData;

    /**
     * Separator of the comma-joined id and name lists stored in city rows.
     */
    protected static final String KSplit = ",";

    /**
     * Selected header tab, 1 for the person layout or 2 for the company layout; also sent as
     * "type".
     */
    private int mType = 1;

    /**
     * Adapter index of the row whose picker is open, set in onItemClick and read back in
     * onActivityResult.
     */
    private int mPosition;

    private NetworkImageView mIvRedPacket;

    /**
     * Values of the filter map right after loading, compared against the current values in
     * compareOldToNewData to detect unsaved changes; keys are not kept.
     */
    private String[] oldData;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_fiter;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.app_bg));
        int tempFilterCategory = getIntent().getIntExtra(Extra.KCategory,1);
        // The title reads from the same extra as mCategory, so category 2 gets the push title and
        // any other value the filter title.
        if(tempFilterCategory == 2){
            getTitleBar().addTextViewMid("设置推送条件",getResources().getColor(R.color.text_333));
        }else{
            getTitleBar().addTextViewMid("设置筛选条件",getResources().getColor(R.color.text_333));
        }

        // The default left views are removed so the only back control is this icon, which routes
        // through the unsaved-change check instead of closing at once.
        LinearLayout ll_left = (LinearLayout) getTitleBar().getLayoutLeft();
        ll_left.removeAllViews();

        getTitleBar().addImageViewLeft(R.drawable.titlebar_balk_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                compareOldToNewData();
            }
        });

    }

    @Override
    public void findViews() {
        mListView = (ListView) findViewById(R.id.order_fiter_listView);
        mViewSwitch = findViewById(R.id.order_list_filter_ll_switch);
        mSwitchButton = (SwitchButton) findViewById(R.id.order_list_filter_switch);
        mViewBg = (CustomFrameLayout) findViewById(R.id.order_fiter_ViewBg);
        mViewFrame =  findViewById(R.id.order_fiter_ViewFrame);
        mFooterSubmit = (TextView) findViewById(R.id.order_list_filter_tvFooterSubmit);
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_red_packet);
    }

    @Override
    public void initData() {
        super.initData();
        mCategory = getIntent().getIntExtra(Extra.KCategory,1);
        // The pickers for single-choice rows read their option lists from this cached config, so
        // when it is missing it is parsed from the bundled raw JSON and saved before anything else
        // runs.
        GlobalOrderFilterModel globalOrderFilterModel = (GlobalOrderFilterModel)SpOauth.getInstance().getSerializable("order_filter_info");
        if(null == globalOrderFilterModel){
            String json = ResLoader.getRawContent(R.raw.new_order_filter_config);
            SpOauth.getInstance()
                    .save("order_filter_info", GsonQuick.toObject(json, GlobalOrderFilterModel.class));
        }
        // Called after mCategory is read because the request is built from it.
        getDataFromNet();
    }

    @Override
    public void setViewsValue() {
        mListView.setOnItemClickListener(this);
        mAdapter = new OrderFilterAdapter();
        mListView.setAdapter(mAdapter);
        // The red packet icon is loaded only when a non-empty url is stored.
        String red_icon = SpUser.getInstance().getString("red_icon");
        if (!"".equals(red_icon) && red_icon != null)
            mIvRedPacket.load(red_icon);
        // The icon stays visible only when the stored model's flag for this screen equals "0",
        // red_push_fiter for category 2 and red_rob_fiter otherwise; with no stored model it is
        // hidden.
        if(getIntent().getIntExtra(Extra.KCategory, 1) == 2){
            RedEnvelopesModel.BegListModel begListModel = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
            if (begListModel != null && "0".equals(begListModel.getRed_push_fiter())) {
                showView(mIvRedPacket);
            }else {
                goneView(mIvRedPacket);
            }
        }else{
            RedEnvelopesModel.BegListModel begListModel = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
            if (begListModel != null && "0".equals(begListModel.getRed_rob_fiter())) {
                showView(mIvRedPacket);
            }else {
                goneView(mIvRedPacket);
            }
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        switch (type){
            // Either notification hides the icon, whichever category this screen shows.
            case red_push_fiter:
                goneView(mIvRedPacket);
                break;

            case red_rob_fiter:
                goneView(mIvRedPacket);
                break;

            default:
                break;
        }
    }


    @Override
    public void getDataFromNet() {
        // The loading state is left in onNetworkSuccess or onNetworkError for KGetOrderFiter.
        setViewState(DecorViewEx.TViewState.loading);
        exeNetworkRequest(KGetOrderFiter, NetworkRequestUtils.getOrderFilter(mCategory));
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        // getGlobalDetailObject fills the status of the wrapper and returns the detail JSON; when
        // that is non-null it is parsed into a second model stored as the wrapper's data. On a
        // JSONException the wrapper is still returned, so onNetworkSuccess judges it by whatever
        // status was filled in.
        if(id == KGetOrderFiter){
            OrderFilterDataModel orderFilterDataModel = new OrderFilterDataModel();
            try {
                String result = JsonParserUtil.getGlobalDetailObject(nr.getText(), orderFilterDataModel);
                if(result != null){
                    OrderFilterDataModel orderFilterModel = GsonQuick.toObject(result, OrderFilterDataModel.class);
                    orderFilterDataModel.setData(orderFilterModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return orderFilterDataModel;
        }
        // The save response only needs its status and error text, so it is parsed into a plain
        // BaseModel.
        BaseModel baseModel = new BaseModel();
        try {
            JsonParserUtil.getGlobalDetailObject(nr.getText(),baseModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseModel;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        if(id == KGetOrderFiter){
            OrderFilterDataModel orderFilterModel = (OrderFilterDataModel) result;
            if(orderFilterModel.isSucceed()){
                if(mHashMap == null){
                    mHashMap = new HashMap<>();
                }
                // "category" is put on every successful load, before either branch, so it is
                // always present when saving.
                mHashMap.put("category", String.valueOf(mCategory));
                OrderFilterDataModel dataModel = orderFilterModel.getData();
                // A payload with category above 0 counts as a saved filter and drives the rows,
                // tab and push flag; otherwise default rows for mType and the default push flag 2
                // are shown.
                if(dataModel != null && dataModel.getCategory() > 0){
                    mHashMap.put("type", String.valueOf(dataModel.getType()));
                    setData(dataModel);
                    // The snapshot is taken after the rows are in the adapter, because
                    // getFilterData reads the values from the adapter's rows.
                    HashMap<String, String> filterData = getFilterData();
                    int filterDataSize = filterData.values().size();
                    oldData = new String[filterDataSize];
                    filterData.values().toArray(oldData);
                }
                else{
                    OrderFilterUtils utils = new OrderFilterUtils();
                    mNetWorkData = utils.getOrderFilterList(mType);
                    mHashMap.put("type",String.valueOf(mType));
                    // Tab 1 is highlighted here to match the default rows, which were built for
                    // mType's initial value 1.
                    setHeader(1);
                    setFooter(mCategory,mIsPush);
                    mAdapter.setData(mNetWorkData);
                    mAdapter.notifyDataSetChanged();
                    setViewState(DecorViewEx.TViewState.normal);
                    HashMap<String, String> filterData = getFilterData();
                    int filterDataSize = filterData.values().size();
                    oldData = new String[filterDataSize];
                    filterData.values().toArray(oldData);

                }
            }else{
                // The failed view offers retry, which leads to onRetryClick and a new load.
                setViewState(DecorViewEx.TViewState.failed);
            }

        }else{
            // Save response: the loading dialog from commitData is dismissed on both outcomes.
            dismissLoadingDialog();
            BaseModel baseModel = (BaseModel) result;
            if(baseModel.isSucceed()){
                showToast("保存成功");
                // For the push category the cached user's isset_where becomes 1 when push is on
                // and 2 otherwise, and the push order list is told to refresh; the filter category
                // refreshes the order list and home instead.
                if(mCategory == 2){
                    UserModel userModel = SpUser.getInstance().getUserModel();
                    if(mIsPush == 1){
                        userModel.setIsset_where(1);
                    }else{
                        userModel.setIsset_where(2);
                    }
                    SpUser.getInstance().setUserModel(userModel);
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.push_order_list_refresh);
                }else{
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_list_refresh);
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.homeOrder);
                }

                // The screen closes only on a successful save; a failure shows the server's error
                // and keeps the edits.
                finish();
            }else{
                showToast(baseModel.getError());
            }
        }




    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id,error);
        // A failed load shows the retry state, while a failed save only drops the loading dialog
        // so the user can submit again.
        if(id == KGetOrderFiter){
            setViewState(DecorViewEx.TViewState.failed);
        }else{
            dismissLoadingDialog();
        }
    }

    /**
     * Converts the server model into rows; if no rows come back the failed state is shown and the
     * header and footer are not added. mType is taken from the server so the header opens on the
     * saved tab and the tab clicks compare against it.
     */
    private void setData(OrderFilterDataModel filterModel){
        OrderFilterUtils utils = new OrderFilterUtils();
        mNetWorkData = utils.getNetWorkData(filterModel);

        if(mNetWorkData != null){
            mType = filterModel.getType();
            setHeader(mType);
            setFooter(mCategory,filterModel.getIs_push());

            mAdapter.setData(mNetWorkData);
            mAdapter.notifyDataSetChanged();
            setViewState(DecorViewEx.TViewState.normal);
        }else{
            setViewState(DecorViewEx.TViewState.failed);
        }

    }




    /**
     * Adds the two-tab header as a non-selectable list header, which is why row positions are
     * shifted by one in onItemClick. The parameter is the tab that mNetWorkData belongs to:
     * selecting that tab restores mNetWorkData, and selecting the other shows mLocalData. For
     * example, with a server type of 2, tapping the person tab sets mType to 1, builds default
     * rows for 1, and tapping company again brings back the server rows with their edits.
     */
    private void setHeader(final int type){
        View view = getLayoutInflater().inflate(R.layout.order_list_filter_header, null);
        final LinearLayout personLayout = (LinearLayout) view.findViewById(R.id.order_list_filter_person_layout);
        final View personViewSelector = view.findViewById(R.id.order_list_filter_person_selector);
        final TextView tvPersonSelector = (TextView) view.findViewById(R.id.order_filter_tvPerson);
        final LinearLayout companyLayout = (LinearLayout) view.findViewById(R.id.order_list_filter_company_layout);
        final View companyViewSelector = view.findViewById(R.id.order_list_filter_company_selector);
        final TextView tvCompanySelector = (TextView) view.findViewById(R.id.order_filter_tvCompany);

        setSwitchHeader(personLayout, personViewSelector, tvPersonSelector, companyLayout, companyViewSelector, tvCompanySelector, type);
        personLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitchHeader(personLayout, personViewSelector, tvPersonSelector, companyLayout, companyViewSelector, tvCompanySelector, 1);
                mType = 1;
                // "type" follows the selected tab so a save sends the type of the rows currently
                // shown.
                mHashMap.put("type",String.valueOf(mType));
                if (mType == type) {
                    mAdapter.setData(mNetWorkData);
                } else {
                    if (mLocalData == null) {
                        OrderFilterUtils orderFilterUtils = new OrderFilterUtils();
                        mLocalData = orderFilterUtils.getOrderFilterList(mType);
                    }
                    mAdapter.setData(mLocalData);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitchHeader(personLayout, personViewSelector, tvPersonSelector, companyLayout, companyViewSelector, tvCompanySelector, 2);
                mType = 2;
                mHashMap.put("type",String.valueOf(mType));
                if (mType == type) {
                    mAdapter.setData(mNetWorkData);
                } else {
                    if (mLocalData == null) {
                        OrderFilterUtils orderFilterUtils = new OrderFilterUtils();
                        mLocalData = orderFilterUtils.getOrderFilterList(mType);
                    }
                    mAdapter.setData(mLocalData);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mListView.addHeaderView(view, null, false);
    }


    /**
     * For category 1 the switch area is hidden and "is_push" is never put into the map. For any
     * other category the flag is seeded from isPush, the switch and the overlay are set to match,
     * and each tap toggles the flag between 1 and 2. The tip and submit text choose the filter
     * wording only for category 1.
     */
    private void setFooter(int category,int isPush){
        View view = getLayoutInflater().inflate(R.layout.order_list_filter_footer, null);
        TextView tvTip = (TextView) view.findViewById(R.id.order_list_filter_tvTip);
        if(category == 1){
            goneView(mViewSwitch);
        }else{
            mIsPush = isPush;
            mHashMap.put("is_push", String.valueOf(isPush));
            showView(mViewSwitch);
            if(isPush == 1){
                mSwitchButton.openSwitch();
                // true means push on: setPushOffState hides the overlay frame.
                setPushOffState(true);
            }else{
                mSwitchButton.closeSwitch();
                setPushOffState(false);
            }
            mSwitchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mSwitchButton.isSwitchOpen()){
                        mSwitchButton.closeSwitch();
                        mIsPush = 2;
                        mHashMap.put("is_push", String.valueOf(mIsPush));
                        setPushOffState(false);
                    }else{
                        mIsPush = 1;
                        mSwitchButton.openSwitch();
                        mHashMap.put("is_push", String.valueOf(mIsPush));
                        setPushOffState(true);
                    }
                }
            });
        }
        if(category == 1){
            tvTip.setText(App.ct().getString(R.string.intime_order_fiter_msg));
            mFooterSubmit.setText("保存设置，立即筛选");
        }else{
            tvTip.setText(App.ct().getString(R.string.push_order_fiter_msg));
            mFooterSubmit.setText("保存设置，立即推送");
        }
        // Submitting goes through commitData, which checks the city before sending.
        mFooterSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitData();
            }
        });
        mListView.addFooterView(view, null, false);
    }



    /**
     * Highlights one tab: type 1 marks the person tab, and any other value marks the company tab.
     */
    private void setSwitchHeader(LinearLayout personLayout,View personViewSelector,TextView tvPersonSelector,
                                 LinearLayout companyLayout,View companyViewSelector,TextView tvCompanySelector,int type){
        if(type == 1){
            personLayout.setBackgroundResource(R.drawable.white);
            companyLayout.setBackgroundResource(R.drawable.transparent);
            hideView(companyViewSelector);
            showView(personViewSelector);
            tvPersonSelector.setTextColor(getResources().getColor(R.color.color_306fff));
            tvCompanySelector.setTextColor(getResources().getColor(R.color.color_9da5ba));
        }else{
            companyLayout.setBackgroundResource(R.drawable.white);
            personLayout.setBackgroundResource(R.drawable.transparent);
            showView(companyViewSelector);
            hideView(personViewSelector);
            tvCompanySelector.setTextColor(getResources().getColor(R.color.color_306fff));
            tvPersonSelector.setTextColor(getResources().getColor(R.color.color_9da5ba));
        }
    }




    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        OrderFilterModel filterModel = (OrderFilterModel) adapterView.getItemAtPosition(position);
        // the list has a header view, so adapter positions are shifted by one
        mPosition = position - 1;
        Intent intent = null;
        // The row type picks the picker and is also the request code, so onActivityResult can tell
        // how to read the result.
        switch (filterModel.getType()){
            case 1:
                intent = new Intent(this,CitiesListActivity.class);
                List<GroupCityModel.ChildCityModel> childCityModels = new ArrayList<>();
                // A city row stores comma-separated zone ids in its left value and the matching
                // names in its value, and they are read in step, so "1,5" with "A,B" gives the
                // pairs (1,A) and (5,B). The name list needs at least as many tokens as the id
                // list, or nextToken throws NoSuchElementException.
                if(filterModel.getLeftValue() != null && filterModel.getValue() != null){
                    StringTokenizer stLeft = split(filterModel.getLeftValue());
                    StringTokenizer stRight = split(filterModel.getValue());
                    while (stLeft.hasMoreTokens()) {
                        GroupCityModel.ChildCityModel childCityModel = new GroupCityModel.ChildCityModel();
                        String focuId = stLeft.nextToken();
                        String focuName = stRight.nextToken();
                        childCityModel.setZone_id(focuId);
                        childCityModel.setZone_name(focuName);
                        childCityModels.add(childCityModel);
                    }
                }

                // The list is passed as an ArrayList so it can go as a Serializable extra.
                intent.putExtra("focus_city", (ArrayList<GroupCityModel.ChildCityModel>) childCityModels);
                intent.putExtra("where_from_city",2);
                startActivityForResult(intent,filterModel.getType());
                break;

            case 2:
            case 3:
            case 5:
            case 11:
            case 12:
            case 13:
                // Range rows open the two-wheel picker with the row's title and type; the result
                // comes back as left, right and display values.
                intent = new Intent(this,WheelPopupDouble.class);
                intent.putExtra("title", filterModel.getTitle());
                intent.putExtra(Extra.KType,filterModel.getType());
                startActivityForResult(intent,filterModel.getType());
                break;
            case 4:
                // Each single-choice type sends a different option list from the config cached in
                // initData; the pick comes back as a ValueModel.
                GlobalOrderFilterModel globalOrderFilterModel = (GlobalOrderFilterModel)SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this,SingleSelectorPopup.class);
                intent.putExtra("data",globalOrderFilterModel.getSalary_bank_private_personal());
                startActivityForResult(intent,filterModel.getType());
                break;
            case 6:
                GlobalOrderFilterModel globalOrderFilterModel6 = (GlobalOrderFilterModel)SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this,SingleSelectorPopup.class);
                intent.putExtra("data",globalOrderFilterModel6.getLoan_classification());
                startActivityForResult(intent, filterModel.getType());
                break;
            case 7:
                GlobalOrderFilterModel globalOrderFilterModel8 = (GlobalOrderFilterModel)SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this,SingleSelectorPopup.class);
                intent.putExtra("data",globalOrderFilterModel8.getIs_security());
                startActivityForResult(intent, filterModel.getType());
                break;

            case 8:
                GlobalOrderFilterModel globalOrderFilterModel7 = (GlobalOrderFilterModel)SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this,SingleSelectorPopup.class);
                intent.putExtra("data",globalOrderFilterModel7.getIs_fund());
                startActivityForResult(intent, filterModel.getType());
                break;

            case 9:
                GlobalOrderFilterModel globalOrderFilterModel9 = (GlobalOrderFilterModel)SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this,SingleSelectorPopup.class);
                intent.putExtra("data",globalOrderFilterModel9.getWeixin_loan_amount());
                startActivityForResult(intent, filterModel.getType());
                break;
            case 14:
                GlobalOrderFilterModel globalOrderFilterModel14 = (GlobalOrderFilterModel)SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this,SingleSelectorPopup.class);
                intent.putExtra("data",globalOrderFilterModel14.getGuarantee());
                startActivityForResult(intent, filterModel.getType());
                break;
            case 10:
                GlobalOrderFilterModel globalOrderFilterModel1 = (GlobalOrderFilterModel)SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this,SingleSelectorPopup.class);
                intent.putExtra("data",globalOrderFilterModel1.getType_of_enterprise());
                startActivityForResult(intent,filterModel.getType());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row is looked up from mPosition, which is the index of the last tapped row, before
        // resultCode is checked.
        OrderFilterModel filterModel = mAdapter.getItem(mPosition);

        if(resultCode == RESULT_OK){
            switch (requestCode){

                case 5:
                case 2:
                case 3:
                case 11:
                case 12:
                case 13:
                    // Range pickers return the two bounds, which go to the left and right keys on
                    // save, plus display text for the row.
                    String sLeft = data.getStringExtra("left_value");
                    String sRight = data.getStringExtra("right_value");
                    String desc = data.getStringExtra("desc_value");

                    filterModel.setLeftValue(sLeft);
                    filterModel.setRightValue(sRight);
                    filterModel.setValue(desc);
                    break;

                case 4:
                case 6:
                case 10:
                case 7:
                case 8:
                case 9:
                case 14:
                    // The option's id is the value posted under the row's left key, and its text
                    // is what the row displays.
                    ValueModel valueModel = (ValueModel)data.getSerializableExtra("data");
                    filterModel.setLeftValue(String.valueOf(valueModel.getId()));
                    filterModel.setValue(valueModel.getValue());
                    break;

                case 1:
                    // The city picker returns comma-joined names and ids in the same format
                    // onItemClick splits.
                    String zone_names = data.getStringExtra("zone_names");
                    String zone_ids = data.getStringExtra("zone_ids");
                    filterModel.setValue(zone_names);
                    filterModel.setLeftValue(zone_ids);
                    break;

                default:
                    break;
            }
            // The edited row is written back at the same index and the list redrawn.
            mAdapter.set(mPosition,filterModel);
            mAdapter.notifyDataSetChanged();
        }
    }

    protected StringTokenizer split(String str)
    {
        return new StringTokenizer(str, KSplit);
    }

    /**
     * Sorting both value arrays makes the comparison independent of HashMap iteration order. Only
     * values are compared, so the same values moved between different keys still count as
     * unchanged.
     */
    public void compareOldToNewData() {
        if (oldData != null) {
            Arrays.sort(oldData);
        }
        HashMap<String, String> newFilterData = getFilterData();
        // When no rows were ever loaded, getFilterData returns mHashMap as is, which is null if no
        // load succeeded, and the screen just closes.
        if (newFilterData == null) {
            finish();
            return;
        }
        int filterDataSize = newFilterData.values().size();
        String[] newData = new String[filterDataSize];
        newFilterData.values().toArray(newData);
        Arrays.sort(newData);
        if (Arrays.equals(oldData, newData)) {
            finish();
        } else {
            // Only categories 2 and 1 get a dialog, differing just in wording; "leave directly"
            // finishes, and "save settings" runs commitData, which closes the screen only after a
            // successful save.
            if (mCategory == 2) {

                GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(OrderFilterActivity.this,
                        null, "确定离开？<br>您设置的推送条件还未保存", "直接离开", "保存设置");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(BaseDialog.TDialogClickEvent tDialogClickEvent) {
                        switch (tDialogClickEvent){
                            case cancel:
                                OrderFilterActivity.this.finish();
                                break;
                            case confirm:
                                commitData();
                                break;
                        }
                    }
                });


            } else if (mCategory == 1) {
                GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(OrderFilterActivity.this,
                        null, "确定离开？<br>您设置的筛选条件还未保存", "直接离开", "保存设置");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(BaseDialog.TDialogClickEvent tDialogClickEvent) {
                        switch (tDialogClickEvent){
                            case cancel:
                                OrderFilterActivity.this.finish();
                                break;
                            case confirm:
                                commitData();
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The map is cleared after the base finish, so any later getFilterData returns null when
        // no rows are loaded.
        if (mHashMap != null) {
            mHashMap.clear();
            mHashMap = null;
        }
    }

    /**
     * Nothing is sent while the entry under "zone_id" is empty; the toast asks the user to choose
     * a city. Otherwise the map is logged as JSON and the save request is sent.
     */
    private void commitData() {
        HashMap<String, String> filterHashMap = getFilterData();
        String strZoneId = filterHashMap.get("zone_id");
        if (TextUtil.isEmpty(strZoneId)) {
            showToast("请选择城市");
        } else {
            showLoadingDialog();
            LogMgr.d("筛选结果", GsonQuick.toJsonFromMap(filterHashMap));
            exeNetworkRequest(KSetOrderFiter, NetworkRequestUtils.setOrderFilter(filterHashMap));
        }
    }

    /**
     * Writes each row's current value into mHashMap under the row's own key names: range types put
     * both the left and right entries, while city and single-choice types put only the left one,
     * and other types are skipped. For example, a range row with left value "10" and right value
     * "20" adds two entries. The same map object is returned, so entries from earlier calls and
     * from the other tab stay in it.
     */
    private HashMap<String,String> getFilterData(){
        List<OrderFilterModel> filterModels = mAdapter.getData();
        if(filterModels != null && filterModels.size() > 0){
            for (int i = 0; i < filterModels.size(); i++) {
                OrderFilterModel filterModel = filterModels.get(i);
                switch (filterModel.getType()){
                    case 2:
                    case 3:
                    case 5:
                    case 11:
                    case 12:
                    case 13:
                        mHashMap.put(filterModel.getLeftKey(),filterModel.getLeftValue());
                        mHashMap.put(filterModel.getRightKey(),filterModel.getRightValue());
                        break;
                    case 1:
                    case 4:
                    case 10:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 14:
                        mHashMap.put(filterModel.getLeftKey(),filterModel.getLeftValue());
                        break;
                }
            }
        }
        return mHashMap;
    }

    @Override
    public boolean onRetryClick() {
        // A reload starts only when the base class didn't handle the retry, and the click is
        // always reported as consumed.
        if (!super.onRetryClick()) {
            getDataFromNet();
        }
        return true;
    }

    /**
     * true (push on) hides the overlay frame, false shows it; mViewBg.setInterceptEvent always
     * gets the opposite of the flag.
     */
    public void setPushOffState(boolean isClick) {
        if (isClick) {
            goneView(mViewFrame);
        } else {
            showView(mViewFrame);
        }
        mViewBg.setInterceptEvent(!isClick);
    }
}
