/*
 * Person loan details form in the loan product flow; it is built like the company form but adds
 * the person loan rows. initData clears the "loan_unlimit" preference before adding those rows.
 * Each reply is logged in full and parsed into an error code response. saveProduct records that
 * the user now has a product and publishes a newcomer task refresh.
 */
package com.ixtetix.app.fragment.base;

import com.ixtetix.app.R;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.sp.SpUser;

import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;

import org.json.JSONException;

public class MSLoanPersonFragment
        extends MSBaseModifyFrag {

    @Override
    public void initData() {
        super.initData();

        SpOauth.getInstance().save("loan_unlimit", false);

        addLoanPersonItems();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid(R.string.titlebar_add_loan_info_person);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
    }

    @Override
    protected CharSequence getHeaderText() {
        return "继续补充您的产品信息，以便获取精准客户资料推送";
    }

    @Override
    protected void saveProduct() {
        UserModel userModel = SpUser.getInstance().getUserModel();
        // The flag change only persists because setUserModel stores the changed model again.
        userModel.setIs_product(1);
        SpUser.getInstance().setUserModel(userModel);

        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_newcomer_task_ms);
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());

        // On a JSON error the response is returned anyway, filled only as far as parsing got.
        ErrorCodeResponse response = new ErrorCodeResponse();

        try {
            JsonParser.parseErrorCode(nr.getText(), response);
        } catch (JSONException e) {
            LogMgr.d(TAG, e);
        }

        return response;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        super.onNetworkSuccess(id, result);
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
    }
}
