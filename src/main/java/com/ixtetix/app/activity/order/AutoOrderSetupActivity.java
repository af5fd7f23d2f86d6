/*
 * Lets a user view and change the automatic order-grabbing settings. It loads the current settings
 * from the server and shows the on/off toggle, order count and city. The user picks the count and
 * city through popup activities, and the edited settings are posted back. The field mWhat records
 * which request is running. getDataFromNet, onNetworkResponse, onNetworkSuccess and onNetworkError
 * all read it to tell the load from the submit, so it must be set before each getDataFromNet call.
 * Edits are written into mOrderFilterData, which getResultData turns into the submit form.
 */
package com.ixtetix.app.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.popup.AutoOrderCitiesPopup;
import com.ixtetix.app.activity.popup.AutoOrderNumbersPopup;
import com.ixtetix.app.bean.DialogData;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.AutoOrderFilterDataModel;
import com.ixtetix.app.model.AutoOrderFilterModel;
import com.ixtetix.app.model.OrderFilterUtils;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.GsonQuick;

import java.util.HashMap;
import java.util.List;

import lib.hd.activity.base.BaseActivity;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.hd.view.ToggleButton;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.interfaces.IRefresh;

import org.json.JSONException;

public class AutoOrderSetupActivity extends BaseActivity implements ToggleButton.OnToggleChangedListener {
    /**
     * Request codes for the two popups and the two mWhat modes; KErrorCode is the server code that
     * locks the toggle off and routes actions to the membership dialog.
     */
    private final int KRequestCodeOrderNumbers,KRequestCodeOrderCities,
            KGetData,KSubmitData,KErrorCode;
    private final String KParseSplit,KDan;
    /**
     * Values of order_switch: KBtnClose is 0 (off), KBtnStart is 1 (on).
     */
    private final int KBtnClose,KBtnStart;
    private int mWhat,mAutoOrderStatus;
    private AutoOrderFilterDataModel mOrderFilterData;
    private AutoOrderFilterDataModel.CardInfoModel mAutoOrderData;
    /**
     * mAutoOrderNumbers holds the card count found for the chosen city, which is the upper bound
     * for the count popup; mStartNumber is the count currently selected.
     */
    private int mAutoOrderNumbers,mStartNumber;
    private String mAutoOrderCities,mStartCity,mStartCityId;
    /**
     * True after a load that returned KErrorCode; while set, both the toggle and Save show the
     * membership dialog instead of acting.
     */
    private boolean mIsCloseToggleButton;
    private TextView mTvOrderNumbers,mTvOrderCities,mTvSubmit;
    private ToggleButton mTBAutoOrder;
    private View mLayoutCondition;

    public AutoOrderSetupActivity() {
        KRequestCodeOrderNumbers = 1;
        KRequestCodeOrderCities = 2;
        KGetData = 1;
        KSubmitData = 2;
        KErrorCode = 9999;
        KParseSplit = ",";
        KDan = "单";
        KBtnClose  = 0;
        KBtnStart =  1;
        // The toggle starts off and unlocked until the first load answers.
        mAutoOrderStatus = KBtnClose;
        mIsCloseToggleButton = false;
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_auto_order;
    }

    @Override
    public void initData() {
        // The first network call made by this screen is the settings load.
        mWhat = KGetData;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_auto_order,getResources().getColor(R.color.text_333));
    }

    @Override
    public void findViews() {
        mTvOrderNumbers = (TextView) findViewById(R.id.auto_order_tv_numbers);
        mTvOrderCities = (TextView) findViewById(R.id.auto_order_tv_cities);
        mTBAutoOrder = (ToggleButton) findViewById(R.id.auto_order_tb_start);
        mLayoutCondition = findViewById(R.id.auto_order_layout_condition);
        mTvSubmit = (TextView) findViewById(R.id.auto_order_tv_save);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.auto_order_layout_numbers);
        setOnClickListener(R.id.auto_order_layout_cities);
        setOnClickListener(R.id.auto_order_layout_matched_condition);
        setOnClickListener(R.id.auto_order_layout_check);
        setOnClickListener(R.id.auto_order_tv_save);
        mTBAutoOrder.setOnToggleChangedListener(this);
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        // The dialog-style refresh is shown for both requests; onNetworkSuccess stops it.
        refresh(IRefresh.TRefreshWay.dialog);
        if(mWhat == KGetData){
            exeNetworkRequest(KGetData,NetworkRequestUtils.generalPost("/xdq/order/get_auto_screen_set"));
        }else if(mWhat == KSubmitData){
            // The form is built from mOrderFilterData at call time, so popup and toggle edits must
            // already be stored there.
            exeNetworkRequest(KSubmitData,NetworkRequestUtils.setAutoOrderFilter(getResultData()));
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        if(mWhat == KGetData){
            BaseModel<AutoOrderFilterDataModel> baseModel = new BaseModel<>();
            try {
                // The call is given baseModel and returns a JSON string, which Gson maps to the
                // settings model that is then stored as the model's data.
                String json = JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
                AutoOrderFilterDataModel orderListFilterDataModel = GsonQuick.toObject(json, AutoOrderFilterDataModel.class);
                baseModel.setData(orderListFilterDataModel);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return baseModel;
        }else{
            BaseModel baseModel = new BaseModel();
            try {
                JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return baseModel;
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        if(mWhat == KGetData){
            BaseModel<AutoOrderFilterDataModel> baseModel = (BaseModel<AutoOrderFilterDataModel>) result;
            stopRefresh();
            // On success the toggle, panel visibility, count and city are set from server state,
            // and the lock flag is cleared so a later reload can unlock the toggle.
            if (baseModel.isSucceed()) {
                setViewState(DecorViewEx.TViewState.normal);
                mIsCloseToggleButton = false;
                mOrderFilterData = baseModel.getData();
                mAutoOrderData = mOrderFilterData.getCard_info();
                mAutoOrderStatus = mOrderFilterData.getOrder_switch();
                if(mAutoOrderStatus == KBtnStart){
                    mTBAutoOrder.setToggleState(true);
                    mLayoutCondition.setVisibility(View.VISIBLE);
                }else{
                    mTBAutoOrder.setToggleState(false);
                    mLayoutCondition.setVisibility(View.GONE);
                }
                mStartNumber = mOrderFilterData.getOrder_num();
                mStartCity = mOrderFilterData.getCity_id().getVal();
                mStartCityId = mOrderFilterData.getCity_id().getId();
                // mAutoOrderCities mirrors the start city until the user picks another one.
                mAutoOrderCities = mStartCity;
                // The count is shown with the KDan suffix, so an order_num of 5 is displayed as
                // "5单".
                mTvOrderNumbers.setText(mStartNumber + KDan);
                mTvOrderCities.setText(mStartCity);
            }else {
                // For KErrorCode the toggle is forced off with the same two-argument call that
                // onToggleChanged uses, and the page stays usable; any other error shows the
                // failed view. Both paths toast the server error.
                if(baseModel.getCode() == KErrorCode){
                    mIsCloseToggleButton = true;
                    mTBAutoOrder.setToggleState(false,false);
                }else{
                    setViewState(DecorViewEx.TViewState.failed);
                }
                showToast(baseModel.getError());
            }
        }else{
            BaseModel baseModel = (BaseModel) result;
            stopRefresh();
            // A successful submit closes the screen; a failed one keeps it open with the error
            // shown.
            if(baseModel.isSucceed()){
                showToast("提交成功");
                finish();
            }else {
                showToast(baseModel.getError());
            }
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        // A failed load switches to the failed view, where retry is offered; a failed submit only
        // toasts, so the user's edits stay on screen.
        if(mWhat == KGetData){
            setViewState(DecorViewEx.TViewState.failed);
        }else {
            showToast("网络连接失败");
        }
    }

    @Override
    public boolean onRetryClick() {
        // A fresh load starts only when the base class does not handle the retry, and true is
        // returned either way.
        if (!super.onRetryClick()) {
            mWhat = KGetData;
            getDataFromNet();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.auto_order_tv_save:
                // Save: when locked, the membership dialog opens; when the toggle is on, the form
                // is submitted at once; when it is off, a confirmation dialog submits only on
                // confirm.
                if(mIsCloseToggleButton){
                    noMember();
                }else{
                    if(mTBAutoOrder.isToggle()){
                        mWhat = KSubmitData;
                        getDataFromNet();
                    }else {
                        closeAutoOrder();
                    }
                }
                break;
            case R.id.auto_order_layout_numbers:
                // The maximum is the card count at the index of the current city. For example,
                // city_name "A,B" with card_type "3,5" and start city "B" gives 5; a city not in
                // the list gives 0.
                mAutoOrderNumbers = getMaxOrderNumber(splitString(mAutoOrderData.getCity_name()),
                        splitString(mAutoOrderData.getCard_type()),mStartCity);
                // Zero means no card for this city, so the picker is not opened and the count text
                // is cleared.
                if(mAutoOrderNumbers > 0){
                    getAutoOrderCount(KRequestCodeOrderNumbers,mAutoOrderNumbers,mStartNumber);
                }else{
                    showToast("抱歉,该城市未开通自动抢单功能!");
                    mTvOrderNumbers.setText("");
                }
                break;
            case R.id.auto_order_layout_cities:
                // The cities the user holds cards for are offered in the popup, with the current
                // city preselected.
                String[] cities = splitString(mAutoOrderData.getCity_name());
                if(cities.length > 0){
                    getAutoOrderCities(KRequestCodeOrderCities,cities,mStartCity);
                }else {
                    showToast("抱歉,您没有可以开启自动抢单的会员卡");
                    mTvOrderCities.setText("");
                }
                break;
            case R.id.auto_order_layout_matched_condition:
                Intent intent = new Intent(AutoOrderSetupActivity.this,AutoOrderFilterActivity.class);
                // The whole settings model is passed on to the matching-condition screen.
                intent.putExtra("order_list_filter",mOrderFilterData);
                startActivity(intent);
                break;
            case R.id.auto_order_layout_check:
                startActivity(AutoOrderActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled popup changes nothing.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        if(requestCode == KRequestCodeOrderNumbers){
            // The count defaults to 0 if the popup returns no extra.
            mStartNumber = data.getIntExtra("auto_order_number",0);
            mTvOrderNumbers.setText(mStartNumber + KDan);
            mOrderFilterData.setOrder_num(mStartNumber);
        }
        // Picking a city also resets the count and card time to that city's entries, taken from
        // the same index of the parallel lists. If the city is not found, the count and city id
        // keep their previous values.
        if(requestCode == KRequestCodeOrderCities){
            mAutoOrderCities = data.getStringExtra("auto_order_city");
            mStartCity = mAutoOrderCities;
            mTvOrderCities.setText(mStartCity);
            String[] lCity = splitString(mAutoOrderData.getCity_name());
            String[] lNumber = splitString(mAutoOrderData.getCard_type());
            String[] lTime = splitString(mAutoOrderData.getC_time());
            String[] lCityId = splitString(mAutoOrderData.getZone_id());
            for(int i=0;i<lCity.length; i++){
                if(lCity[i].equals(mAutoOrderCities)){
                    mAutoOrderNumbers = Integer.parseInt(lNumber[i]);
                    mStartNumber = mAutoOrderNumbers;
                    mStartCityId = lCityId[i];
                    mOrderFilterData.setOrder_num(mStartNumber);
                    mOrderFilterData.setCard_time(Long.parseLong(lTime[i]));
                    break;
                }
            }
            // Refreshes the count text and stores the city name and id in the model for the next
            // submit.
            mTvOrderNumbers.setText(mStartNumber + KDan);
            mOrderFilterData.getCity_id().setVal(mStartCity);
            mOrderFilterData.getCity_id().setId(mStartCityId);
        }
    }

    /**
     * Opens the count popup with the maximum allowed and the current choice.
     */
    private void getAutoOrderCount(int requestcode,int number,int startnumber){
        Intent intent = new Intent(AutoOrderSetupActivity.this, AutoOrderNumbersPopup.class);
        intent.putExtra("auto_order_numbers",number);
        intent.putExtra("auto_order_number",startnumber);
        startActivityForResult(intent,requestcode);
    }

    /**
     * Opens the city popup with the available cities and the current choice.
     */
    private void getAutoOrderCities(int requestcode, String[] cities,String startcity){
        Intent intent = new Intent(AutoOrderSetupActivity.this,AutoOrderCitiesPopup.class);
        intent.putExtra("auto_order_cities",cities);
        intent.putExtra("auto_order_city",startcity);
        startActivityForResult(intent,requestcode);
    }

    @Override
    public void onToggleChanged(View v, boolean on) {
        if(mIsCloseToggleButton){
            noMember();
            mLayoutCondition.setVisibility(View.GONE);
            mTBAutoOrder.setToggleState(false,false);
        }else{
            if(on){
                mLayoutCondition.setVisibility(View.VISIBLE);
                mOrderFilterData.setOrder_switch(KBtnStart);
            }else {
                mLayoutCondition.setVisibility(View.GONE);
                mOrderFilterData.setOrder_switch(KBtnClose);
            }
        }
    }

    /**
     * String.split with a comma drops trailing empty strings, so "A,B," yields two entries.
     */
    private String[] splitString(String citiyNumber){
        return citiyNumber.split(KParseSplit);
    }

    /**
     * Returns the count at the first index whose city matches; cities must have at least as many
     * entries as numbers.
     */
    private int getMaxOrderNumber(String[] cities,String[] numbers,String city){
        int ordernumber = 0;
        for(int i=0;i<numbers.length;i++){
            if(cities[i].equals(city)){
                ordernumber = Integer.parseInt(numbers[i]);
                break;
            }
        }
        return ordernumber;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        switch (type) {
            case auto_order_data:
                mWhat = KGetData;
                getDataFromNet();
                break;
        }
    }

    /**
     * The form always holds order_switch, order_num and card_time. Each filter entry then adds
     * fields by type: types 1, 4, 6–10, 14 and 15 add their left key and value, and types 2, 3, 5
     * and 11–13 add both left and right pairs. Other types are skipped, and a repeated key
     * overwrites the earlier value.
     */
    private HashMap<String, String> getResultData(){
        HashMap<String, String> tResultData = new HashMap<String, String>();
        tResultData.put("order_switch", String.valueOf(mOrderFilterData.getOrder_switch()));
        tResultData.put("order_num", String.valueOf(mOrderFilterData.getOrder_num()));
        tResultData.put("card_time", String.valueOf(mOrderFilterData.getCard_time()));
        OrderFilterUtils tUtils = new OrderFilterUtils();
        List<AutoOrderFilterModel> lists = tUtils.getNetWorkData(mOrderFilterData);
        if(null != lists && lists.size() > 0){
            for(int i=0;i<lists.size(); i++){
                AutoOrderFilterModel mOrderFilterModel = lists.get(i);
                switch (mOrderFilterModel.getType()) {
                    case 1:
                    case 4:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 14:
                    case 15:
                        tResultData.put(mOrderFilterModel.getLeftKey(), mOrderFilterModel.getLeftValue());
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 11:
                    case 12:
                    case 13:
                        tResultData.put(mOrderFilterModel.getLeftKey(), mOrderFilterModel.getLeftValue());
                        tResultData.put(mOrderFilterModel.getRightKey(), mOrderFilterModel.getRightValue());
                        break;
                    default:
                        break;
                }
            }
        }
        return tResultData;
    }

    /**
     * The membership dialog cannot be dismissed by the back key or an outside touch; its listener
     * opens the card purchase screen on the cancel event.
     */
    public void noMember(){
        DialogData mDialogData = new DialogData();
        mDialogData.save(DialogData.TDialogData.title, "温馨提示");
        mDialogData.save(DialogData.TDialogData.content, "您还没有开通金牌会员哦,是否现在去开通");
        mDialogData.save(DialogData.TDialogData.btn_left, getString(R.string.dialog_cancel));
        mDialogData.save(DialogData.TDialogData.btn_right, "去开通");
        GlobalDialog dialog = DialogUtil.getDialog(this, mDialogData);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                if (event == BaseDialog.TDialogClickEvent.cancel) {
                    startActivity(TPathTag.BuyCardCenter.getClz());
                }
            }
        });
    }

    /**
     * Confirms switching off; only the confirm event submits, sending whatever order_switch the
     * toggle or the last load set.
     */
    public void closeAutoOrder(){
        DialogData mDialogData = new DialogData();
        mDialogData.save(DialogData.TDialogData.title, "温馨提示");
        mDialogData.save(DialogData.TDialogData.content, "关闭后将不再自动抢购适合您的高资质订单,确认关闭吗?");
        mDialogData.save(DialogData.TDialogData.btn_left, getString(R.string.dialog_cancel));
        mDialogData.save(DialogData.TDialogData.btn_right, getString(R.string.dialog_confirm));
        GlobalDialog dialog = DialogUtil.getDialog(this, mDialogData);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                if (event == BaseDialog.TDialogClickEvent.confirm) {
                    mWhat = KSubmitData;
                    getDataFromNet();
                }
            }
        });
    }
}
