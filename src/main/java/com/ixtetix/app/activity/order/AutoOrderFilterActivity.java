/*
 * Lets the user edit the match conditions for automatic order grabbing and submit them. initData
 * turns the AutoOrderFilterDataModel passed in the intent into rows through OrderFilterUtils, and
 * setViewsValue binds those rows to the list adapter. Tapping a row stores its index in mPosition
 * and opens a popup chosen by the row's type, using that type as the request code.
 * onActivityResult then writes the popup's answer into the row at mPosition. The save button
 * flattens the rows plus three top-level fields into mHashMap and sends them as request
 * KSubmitData; on success the screen publishes auto_order_data and finishes.
 */
package com.ixtetix.app.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.AutoTypePopupActivity;
import com.ixtetix.app.activity.popup.SingleSelectorPopup;
import com.ixtetix.app.activity.popup.WheelPopupDouble;
import com.ixtetix.app.adapter.order.AutoOrderFilterAdapter;
import com.ixtetix.app.model.AutoOrderFilterDataModel;
import com.ixtetix.app.model.AutoOrderFilterModel;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.model.GlobalOrderFilterModel;
import com.ixtetix.app.model.OrderFilterUtils;
import com.ixtetix.app.model.ValueModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;

import java.util.HashMap;
import java.util.List;

import lib.hd.activity.base.BaseActivity;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.hd.notify.GlobalNotifier.TNotifyType;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;

import org.json.JSONException;

/**
 * 自动抢单匹配条件
 */

public class AutoOrderFilterActivity extends BaseActivity implements OnItemClickListener {

    /**
     * Rows derived from mData; case 15 in onActivityResult replaces the whole list instead of
     * editing single rows.
     */
    private List<AutoOrderFilterModel> mNetWorkData;
    private ListView mListView;
    private AutoOrderFilterAdapter mAdapter;
    /**
     * Source model read from the intent; order_switch, order_num and card_time are submitted from
     * here unchanged, and share_type is overwritten when the type popup returns.
     */
    private AutoOrderFilterDataModel mData;
    /**
     * Index of the last tapped row; onActivityResult relies on it to know which row a popup result
     * belongs to.
     */
    private int mPosition;
    /**
     * Request id for the submit call; the network callbacks below do not check the id.
     */
    private final int KSubmitData = 333;
    /**
     * Created once in setViewsValue and reused; it is cleared at the start of each submit.
     */
    private HashMap<String, String> mHashMap;

    @Override
    public int getContentViewId() {
        return R.layout.activity_auto_order_fiter;
    }

    @Override
    public void initData() {
        mData = (AutoOrderFilterDataModel) getIntent().getSerializableExtra("order_list_filter");
        OrderFilterUtils orderFilterUtils = new OrderFilterUtils();
        mNetWorkData = orderFilterUtils.getNetWorkData(mData);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("自动抢单匹配条件");
    }

    @Override
    public void findViews() {
        mListView = (ListView) findViewById(R.id.auto_order_fiter_listView);
    }

    @Override
    public void setViewsValue() {
        // Created before any click can reach getFilterData, which clears and refills it.
        mHashMap = new HashMap<>();
        mListView.setOnItemClickListener(this);
        mAdapter = new AutoOrderFilterAdapter();
        mAdapter.setData(mNetWorkData);
        mListView.setAdapter(mAdapter);

        // Routes the save button to onClick.
        setOnClickListener(R.id.auto_order_tv_save);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_order_tv_save:
                showLoadingDialog();
                // getFilterData runs before the request is built; the loading dialog shown above
                // is dismissed in onNetworkSuccess or onNetworkError.
                exeNetworkRequest(KSubmitData, NetworkRequestUtils.setAutoOrderFilter(getFilterData()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fetched before the result code is checked; case 15 does not use it because it rebuilds
        // every row.
        AutoOrderFilterModel filterModel = mAdapter.getItem(mPosition);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Range popups return left, right and display values; "-1" marks an open bound and
                // is stored as "0".
                case 3:
                case 11:
                case 12:
                case 13:
                    String leftAge = data.getStringExtra("left_value");
                    String rightAge = data.getStringExtra("right_value");
                    // Example: left "-1" and right "5" become left "0" and right "5", and
                    // desc_value becomes the shown text.
                    filterModel.setLeftValue("-1".equals(leftAge) ? "0" : leftAge);
                    filterModel.setRightValue("-1".equals(rightAge) ? "0" : rightAge);
                    filterModel.setValue(data.getStringExtra("desc_value"));
                    mAdapter.set(mPosition, filterModel);
                    mAdapter.notifyDataSetChanged();
                    break;
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 14:
                    // SingleSelectorPopup returns a ValueModel under "data"; its id is stored as a
                    // string, so id 2 becomes "2".
                    ValueModel valueModel = (ValueModel) data.getSerializableExtra("data");
                    filterModel.setLeftValue(valueModel.getId() + "");
                    filterModel.setValue(valueModel.getValue());
                    mAdapter.set(mPosition, filterModel);
                    mAdapter.notifyDataSetChanged();
                    break;
                // Same wheel popup as the range types, but open bounds fall back to 18 and 70
                // instead of 0.
                case 5:
                    leftAge = data.getStringExtra("left_value");
                    rightAge = data.getStringExtra("right_value");
                    filterModel.setLeftValue("-1".equals(leftAge) ? "18" : leftAge);
                    filterModel.setRightValue("-1".equals(rightAge) ? "70" : rightAge);
                    filterModel.setValue(data.getStringExtra("desc_value"));
                    mAdapter.set(mPosition, filterModel);
                    mAdapter.notifyDataSetChanged();
                    break;
                case 15:
                    // Defaults to 1 when the extra is absent; the rows are then regenerated from
                    // mData with the new share type.
                    int chooseType = data.getIntExtra("choose_type", 1);
                    OrderFilterUtils orderFilterUtils = new OrderFilterUtils();
                    mData.setShare_type(chooseType);
                    mNetWorkData = orderFilterUtils.getNetWorkData(mData);
                    mAdapter.setData(mNetWorkData);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The request code equals the row type, so the switch in onActivityResult mirrors this
        // one.
        AutoOrderFilterModel filterModel = (AutoOrderFilterModel) parent.getItemAtPosition(position);
        mPosition = position;
        Intent intent;
        GlobalOrderFilterModel globalFilterModel;
        // Types 1 and 2 have no case, so tapping them only updates mPosition.
        switch (filterModel.getType()) {
            case 3:
            case 5:
            case 11:
            case 12:
            case 13:
                // The row type is passed as Extra.KType along with the title.
                intent = new Intent(this, WheelPopupDouble.class);
                intent.putExtra("title", filterModel.getTitle());
                intent.putExtra(Extra.KType, filterModel.getType());
                startActivityForResult(intent, filterModel.getType());
                break;
            case 4:
                // Option lists for the single-choice rows come from the GlobalOrderFilterModel
                // cached in SpOauth under "order_filter_info"; each type picks a different list
                // from it.
                globalFilterModel = (GlobalOrderFilterModel) SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this, SingleSelectorPopup.class);
                intent.putExtra("data", globalFilterModel.getSalary_bank_private_personal());
                startActivityForResult(intent, filterModel.getType());
                break;
            case 6:
                globalFilterModel = (GlobalOrderFilterModel) SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this, SingleSelectorPopup.class);
                intent.putExtra("data", globalFilterModel.getLoan_classification());
                startActivityForResult(intent, filterModel.getType());
                break;
            case 7:
                globalFilterModel = (GlobalOrderFilterModel) SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this, SingleSelectorPopup.class);
                intent.putExtra("data", globalFilterModel.getIs_security());
                startActivityForResult(intent, filterModel.getType());
                break;
            case 8:
                globalFilterModel = (GlobalOrderFilterModel) SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this, SingleSelectorPopup.class);
                intent.putExtra("data", globalFilterModel.getIs_fund());
                startActivityForResult(intent, filterModel.getType());
                break;
            case 9:
                globalFilterModel = (GlobalOrderFilterModel) SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this, SingleSelectorPopup.class);
                intent.putExtra("data", globalFilterModel.getWeixin_loan_amount());
                startActivityForResult(intent, filterModel.getType());
                break;
            case 10:
                globalFilterModel = (GlobalOrderFilterModel) SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this, SingleSelectorPopup.class);
                intent.putExtra("data", globalFilterModel.getType_of_enterprise());
                startActivityForResult(intent, filterModel.getType());
                break;
            case 14:
                globalFilterModel = (GlobalOrderFilterModel) SpOauth.getInstance().getSerializable("order_filter_info");
                intent = new Intent(this, SingleSelectorPopup.class);
                intent.putExtra("data", globalFilterModel.getGuarantee());
                startActivityForResult(intent, filterModel.getType());
                break;
            case 15:
                // Returns choose_type, handled as case 15 in onActivityResult.
                intent = new Intent(this, AutoTypePopupActivity.class);
                startActivityForResult(intent, filterModel.getType());
                break;

        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse response) {
        // Logs the raw response text before parsing.
        LogMgr.d(TAG, response.getText());

        // If parsing throws JSONException, the error is logged and the model is still returned, so
        // onNetworkSuccess decides through isSucceed.
        BaseModel baseModel = new BaseModel();
        try {
            JsonParserUtil.getGlobalDetailObject(response.getText(), baseModel);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }
        return baseModel;
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        // Clears the loading dialog and shows a generic retry message.
        super.onNetworkError(id, error);
        dismissLoadingDialog();
        showToast("网络异常请稍后重试");
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        BaseModel baseModel = (BaseModel) result;
        dismissLoadingDialog();
        // On success, subscribers of auto_order_data are notified and the screen closes; otherwise
        // the server's error text is shown and the screen stays open for another try.
        if (baseModel.isSucceed()) {
            showToast("提交成功");
            GlobalNotifier.getInstance().publish(TNotifyType.auto_order_data);
            finish();
        } else {
            showToast(baseModel.getError());
        }
    }


    private HashMap<String, String> getFilterData() {

        // Cleared so keys from an earlier submit do not carry over.
        mHashMap.clear();
        List<AutoOrderFilterModel> list = mAdapter.getData();
        // An empty or null list yields an empty map, so the three top-level fields are not sent
        // either.
        if (list == null || list.size() <= 0) {
            return mHashMap;
        }
        // Top-level settings from mData, each converted with String.valueOf.
        mHashMap.put("order_switch", String.valueOf(mData.getOrder_switch()));
        mHashMap.put("order_num", String.valueOf(mData.getOrder_num()));
        mHashMap.put("card_time", String.valueOf(mData.getCard_time()));
        for (int i = 0; i < list.size(); i++) {
            AutoOrderFilterModel filterModel = list.get(i);
            switch (filterModel.getType()) {
                // Range types put two entries, left and right; if two rows share a key, the later
                // row overwrites the earlier one.
                case 2:
                case 3:
                case 5:
                case 11:
                case 12:
                case 13:

                    // Example: a row with values "18" and "70" adds leftKey to "18" and rightKey
                    // to "70".
                    mHashMap.put(filterModel.getLeftKey(), filterModel.getLeftValue());
                    mHashMap.put(filterModel.getRightKey(), filterModel.getRightValue());
                    break;
                // Single-value types send only their left key and value; types 1 and 2 are sent
                // even though this screen cannot edit them.
                case 1:
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 14:
                case 15:
                    mHashMap.put(filterModel.getLeftKey(), filterModel.getLeftValue());
                    break;

            }
        }
        return mHashMap;
    }
}
