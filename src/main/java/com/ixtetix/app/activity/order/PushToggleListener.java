/*
 * Base listener for the push switch: a subclass fixes the target state, a click sends it, and the
 * reply decides whether it is stored. The state is also the request id given to exeNetworkRequest
 * and the value saved under TUser.is_push. It is published as on only when it equals 1. Every
 * reply path closes the loading dialog opened by the click, whether the server accepts, refuses or
 * the call fails in transit.
 */
package com.ixtetix.app.activity.order;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixtetix.app.App;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.services.ToggleNotifier;
import com.ixtetix.app.services.ToggleNotifier.TToggleNotifyType;

import org.json.JSONException;

import lib.hd.network.response.BaseResponse;
import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;

/**
 * Title-bar push switch of OrderInTimeFilterActivity: sends the new order-push state; on success
 * the stored user keeps it and ToggleNotifier tells the screens (the title text follows).
 */
abstract class PushToggleListener implements OnClickListener, NetworkListener {
    private static final String TAG = "PushToggleListener";
    private final OrderInTimeFilterActivity mActivity;
    /**
     * Set by the subclass constructor; OpenPushListener, for example, passes 1.
     */
    private final int mState;

    PushToggleListener(OrderInTimeFilterActivity activity, int state) {
        mActivity = activity;
        mState = state;
    }

    @Override
    public void onClick(View v) {
        mActivity.showLoadingDialog();
        mActivity.exeNetworkRequest(mState, NetworkRequestFactory.updatePushState(mState), this);
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        BaseResponse r = new BaseResponse();
        try {
            // A JSON parse failure is only logged; the unfilled response is still returned and
            // handled as a reply.
            JsonParser.parse(nr.getText(), r);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }
        return r;
    }

    @Override
    public void onNetworkSuccess(int id, Object rsp) {
        mActivity.dismissLoadingDialog();
        BaseResponse r = (BaseResponse) rsp;
        if (r.isSucceed()) {
            // The user is updated in memory, then persisted, then the notifier is told. Screens
            // that read the saved user therefore see the new value.
            App.getAppUser().save(TUser.is_push, mState);
            App.saveUser();
            ToggleNotifier.getInstance().publish(TToggleNotifyType.order_push, mState == 1);
        } else {
            mActivity.showToast(r.getError());
        }
    }

    @Override
    public void onNetworkError(int id, NetError err) {
        mActivity.dismissLoadingDialog();
        mActivity.showToast("设置失败");
    }

    @Override
    public void onNetworkProgress(int id, float rate, long total) {
    }
}
