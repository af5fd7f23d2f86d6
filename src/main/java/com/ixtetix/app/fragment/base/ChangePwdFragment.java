/*
 * A change-password screen with three password rows and a footer confirm button. onClick checks
 * the rows, requires the new and confirm values to match, AES-encrypts the old and new passwords
 * with the stored key, and sends them with the stored user name. The reply is parsed into an
 * ErrorCodeResponse, whose success closes the screen, and its error text is toasted.
 */
package com.ixtetix.app.fragment.base;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.item.CCItem.TCCItemType;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.sp.SpUser;

import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.oauth.AES;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;

import org.json.JSONException;

public class ChangePwdFragment
        extends BaseModifyFragment {

    /**
     * onClick uses these configs to fetch each row back from the form.
     */
    public enum TChangeConfig {
        pwd_old,
        pwd_new,
        pwd_new_confirm,
    }

    @Override
    public void initData() {

        super.initData();
        // The key passed is the row's label text, and each field is limited to 30.
        addItem(TCCItemType.et_user_pwd, "旧密码", null, 30, TChangeConfig.pwd_old, true);
        addItem(TCCItemType.et_user_pwd, "新密码", null, 30, TChangeConfig.pwd_new, true);
        addItem(TCCItemType.et_user_pwd, "确认新密码", null, 30, TChangeConfig.pwd_new_confirm, true);
    }

    @Override
    public void setViewsValue() {

        super.setViewsValue();
        setOnClickListener(R.id.user_change_pwd_tv_confirm);
    }

    @Override
    public View getFooterView() {

        return getLayInflater().inflate(R.layout.user_change_pwd_footer, null);
    }

    @Override
    public void onClick(View v) {

        if (check()) {
            // New and confirm values are compared in plain text, before encryption.
            String pwdNew = getItem(TChangeConfig.pwd_new).getString(TFormItem.val);
            String pwdNewConfirm = getItem(TChangeConfig.pwd_new_confirm).getString(TFormItem.val);
            if (!pwdNew.equals(pwdNewConfirm)) {
                showToast("新密码不一致");
                return;
            }
            String pwdOld = getItem(TChangeConfig.pwd_old).getString(TFormItem.val);
            // Both passwords use the same key from SpOauth; the confirm value is not sent.
            pwdOld = AES.encrypt(SpOauth.getInstance().getDKey(), pwdOld);
            pwdNew = AES.encrypt(SpOauth.getInstance().getDKey(), pwdNew);
            showLoadingDialog();
            // Request id 0, and the user name is read from SpUser under "user_name".
            exeNetworkRequest(0, NetworkRequestFactory.changePwd(SpUser.getInstance().getString("user_name"), pwdOld, pwdNew));
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {

        // A parse failure is only logged, and the unfilled response is still returned.
        ErrorCodeResponse errorCodeResponse = new ErrorCodeResponse();
        try {
            JsonParser.parseErrorCode(nr.getText(), errorCodeResponse);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }
        return errorCodeResponse;
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {

        dismissLoadingDialog();
        ErrorCodeResponse errorCodeResponse = (ErrorCodeResponse) result;
        // The error text is toasted in both cases, including right after finish on success.
        if (errorCodeResponse.isSucceed()) {
            finish();
        }
        showToast(errorCodeResponse.getError());
    }

    @Override
    public void onNetworkError(int id, NetError error) {

        // The base handling runs first, then a fixed failure toast is shown.
        super.onNetworkError(id, error);
        showToast("修改密码失败");
    }
}
