/*
 * Shows a customer-service callback dialog that swaps between two panels inside one container.
 * initData requests the callback menu (request 17), and a successful reply builds the option menu
 * through addChildView1. Picking an option either opens a booking confirmation or, when the option
 * cannot be booked, shows its description as a tip; both go through addChildView2. Confirming
 * sends the booking (request 30), and the server message then replaces the panel as the final tip.
 * The fields isGoneCancel, mTip and allCallStatus carry state between clicks and responses, and
 * any failed request or failed reply closes the activity.
 */
package com.ixtetix.app.activity.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.model.CustomerCallbackModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.utils.GsonQuick;

import java.util.List;

import lib.hd.activity.base.BaseDialogActivity;
import lib.hd.model.BaseListModel;
import lib.hd.model.BaseModel;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;

import org.json.JSONException;

/**
 * @category 客服dialog
 */
public class KefuDialogActivity extends BaseDialogActivity {
    /**
     * Container that holds one panel at a time; both builders clear it before adding their own
     * layout.
     */
    private LinearLayout mLlrootView;
    /**
     * True when the second panel is a final tip with no cancel button, whose right button just
     * closes; false when it is a booking confirmation.
     */
    private boolean isGoneCancel;
    /**
     * Text for the tip panel, taken from an option description or from the booking reply's
     * message.
     */
    private String mTip;
    /**
     * Option the user last picked; it is also set as the tag of the confirm button so the click
     * handler can read it back.
     */
    private CustomerCallbackModel.ListModel allCallStatus;

    @Override
    public int getContentViewId() {
        return R.layout.activity_dialog_kefu;
    }

    @Override
    public void initData() {
        // The loading state stays until onNetworkSuccess sets it back to normal; on error the
        // activity closes instead.
        setViewState(DecorViewEx.TViewState.loading);
        exeNetworkRequest(17, NetworkRequestUtils.generalPost("/xdq/customercall/call_menu"));
    }

    @Override
    public void findViews() {
        mLlrootView = (LinearLayout) findViewById(R.id.kefu_rootView);
    }


    @Override
    public void setViewsValue() {
        super.setViewsValue();
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        if (id == 17) {
            //客服回呼  联系方式
            BaseListModel<CustomerCallbackModel.ListModel> response = new BaseListModel<>();
            try {
                // A non-null return is parsed with Gson as a CustomerCallbackModel whose list
                // becomes the response data; on a JSONException the model is returned as it
                // stands.
                String repose = JsonParserUtil.getGlobalListAndObject(nr.getText(), response);
                if (repose != null) {
                    CustomerCallbackModel customerCallbackModel = GsonQuick.toObject(repose, CustomerCallbackModel.class);
                    response.setData(customerCallbackModel.getList());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        } else if (30 == id) { //回呼添加
            // The booking reply only carries status, code and message, so a plain BaseModel is
            // enough.
            BaseModel response = new BaseModel();
            try {
                JsonParserUtil.getGlobalDetailObject(nr.getText(), response);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return response;
        }
        return null;
    }


    @Override
    public void onNetworkSuccess(int id, Object result) {
        super.onNetworkSuccess(id, result);
        // Cleared for both request ids before the result is checked, so a failed reply also ends
        // the loading state.
        setViewState(DecorViewEx.TViewState.normal);
        if (id == 17) {
            //客服回呼  联系方式
            BaseListModel<CustomerCallbackModel.ListModel> response = (BaseListModel<CustomerCallbackModel.ListModel>) result;
            if (response.isSucceed()) {
                // addChildView1 closes the dialog itself when the list is null or empty.
                addChildView1(response.getData());
            } else {
                showToast(response.getError());
                finish();
            }
        } else if (30 == id) { //回呼添加
            BaseModel response = (BaseModel) result;
            if (response.isSucceed()) {//申请成功
                // The server message is shown as the tip whether the booking succeeded or fell
                // outside working hours (code 71008); isGoneCancel was already set to true before
                // the request, so the tip panel has no cancel button.
                mTip = response.getError();
                addChildView2();
            } else if (71008 == response.getCode()) {//非工作时间
                mTip = response.getError();
                addChildView2();
            } else {
                showToast(response.getError());
                finish();
            }
        }
    }


    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.kefu_childview1_close://联系客服弹窗关闭
                finish();
                break;
            case R.id.kefu_childview1_buyask:
                // Each of the three menu entries behaves the same way: a type of 0 opens the
                // confirmation, and any other type shows the option's description as a tip without
                // a cancel button.
                allCallStatus = (CustomerCallbackModel.ListModel) v.getTag();
                if (allCallStatus.getType() == 0) {//可预约
                    isGoneCancel = false;
                    addChildView2();

                } else {//不可预约时
                    mTip = allCallStatus.getDesc();//取消按钮消失
                    isGoneCancel = true;
                    addChildView2();
                }

                break;
            case R.id.kefu_childview1_service:
                allCallStatus = (CustomerCallbackModel.ListModel) v.getTag();
                if (allCallStatus.getType() == 0) {//可预约
                    isGoneCancel = false;
                    addChildView2();
                } else {//不可预约时
                    mTip = allCallStatus.getDesc();//取消按钮消失
                    isGoneCancel = true;
                    addChildView2();
                }
                break;
            case R.id.kefu_childview1_other:
                allCallStatus = (CustomerCallbackModel.ListModel) v.getTag();
                if (allCallStatus.getType() == 0) {//可预约
                    isGoneCancel = false;
                    addChildView2();
                } else {//不可预约时
                    mTip = allCallStatus.getDesc();//取消按钮消失
                    isGoneCancel = true;
                    addChildView2();
                }
                break;
            case R.id.global_dialog_tv_left:
                finish();
                break;
            case R.id.global_dialog_tv_right:
                // While the confirmation panel is shown, the right button books the option; once
                // the tip panel is shown, the same button only closes.
                if (!isGoneCancel) {//support動作
                    allCallStatus = (CustomerCallbackModel.ListModel) v.getTag();
                    if (allCallStatus.getType() == 0) {//可预约
                        setViewState(DecorViewEx.TViewState.loading);
                        // Set before the request so that the reply handler's call to addChildView2
                        // draws the tip panel rather than another confirmation.
                        isGoneCancel = true;
                        exeNetworkRequest(30, NetworkRequestUtils.addCustomerCall(allCallStatus.getId()));
                    }else{//不可预约时
                        isGoneCancel = true;
                        mTip = allCallStatus.getDesc();
                        addChildView2();
                    }
                } else {//提示语的动作
                    finish();
                }
                break;
        }
    }


    /*
    @event 客服联系方式的类型
     */
    private void addChildView1(List<CustomerCallbackModel.ListModel> listModels) {
        // An empty menu leaves nothing to pick, so the dialog closes.
        if (null == listModels || listModels.size() == 0) {
            finish();
            return;
        }
        if (mLlrootView.getChildCount() > 0) {
            mLlrootView.removeAllViews();
        }
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_kefu_childview1, null);
        layout.findViewById(R.id.kefu_childview1_centent);
        TextView tv_buyAsk = (TextView) layout.findViewById(R.id.kefu_childview1_buyask);
        TextView tv_service = (TextView) layout.findViewById(R.id.kefu_childview1_service);
        TextView tv_other = (TextView) layout.findViewById(R.id.kefu_childview1_other);
        ImageView iv_close = (ImageView) layout.findViewById(R.id.kefu_childview1_close);

        // Only the first three entries are used, in order, for the three fixed text views; any
        // further entries are ignored.
        for (int i = 0; i < listModels.size(); i++) {
            if (i == 0) {
                tv_buyAsk.setText(listModels.get(i).getName());
                tv_buyAsk.setTag(listModels.get(i));
            } else if (i == 1) {
                tv_service.setText(listModels.get(i).getName());
                tv_service.setTag(listModels.get(i));
            } else if (i == 2) {//其他
                tv_other.setText(listModels.get(i).getName());
                tv_other.setTag(listModels.get(i));
            }
        }

        tv_buyAsk.setOnClickListener(this);
        // The first entry always exists here, but the second and third views only get a click
        // listener when a matching entry set their tag, so a list of one item leaves them inert.
        if (tv_service.getTag() != null) tv_service.setOnClickListener(this);
        if (tv_other.getTag() != null) tv_other.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        mLlrootView.addView(layout);
    }

    /*
    @event 显示预约确认或提示语
     */
    private void addChildView2() {
        if (mLlrootView.getChildCount() > 0) {
            mLlrootView.removeAllViews();
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_global, null);
        TextView tv_title = (TextView) layout.findViewById(R.id.global_dialog_tv_title);
        TextView tv_content = (TextView) layout.findViewById(R.id.global_dialog_tv_content);
        TextView tv_cancel = (TextView) layout.findViewById(R.id.global_dialog_tv_left);
        TextView tv_support = (TextView) layout.findViewById(R.id.global_dialog_tv_right);

        goneView(tv_content);
        if (isGoneCancel) {//代表动作完成
            goneView(tv_cancel);
            //title
            if (mTip.contains("（")) {
                String title = mTip;
                Spannable textSpan = new SpannableString(title);
                textSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_999)), title.indexOf("（"), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_title.setText(textSpan);
            } else {
                tv_title.setText(mTip);
            }

        } else {
            String title = String.format("确定预约“%s”客服专线服务吗?", allCallStatus.getName());
            tv_cancel.setOnClickListener(this);
            showView(tv_cancel);
            //标题
            Spannable textSpan = new SpannableString(title);
            // The span runs from index 4 to length minus 8, which covers the quoted name including
            // both quote marks; for the name "售后" the title has 16 characters and indices 4 to 7
            // ("“售后”") are coloured blue.
            textSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 4, title.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(textSpan);
        }
        tv_support.setOnClickListener(this);
        // The tag is read back in onClick to decide between booking and showing the tip.
        tv_support.setTag(allCallStatus);
        mLlrootView.addView(layout);
    }
}
