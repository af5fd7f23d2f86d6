/*
 * Personal experience form that completes or edits a shop owner's profile. initData adds six rows
 * and starts loading the saved information. After that, the field mWhat drives the steps shared by
 * getDataFromNet, onNetworkResponse and onNetworkSuccess: load the information, upload a new
 * avatar if one was chosen, then submit the form. For a first-time creation, lastMovement opens
 * the success page and holds back finish until a ms_finish_user_edit notice arrives.
 */
package com.ixtetix.app.fragment.base;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.MSCreateSucceedActivity;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.item.CCItem;
import com.ixtetix.app.bean.microShop.MSUserInfo;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.UploadPicResponse;
import com.ixtetix.app.network.response.microShop.MSUserInfoResponse;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.UmengStatsUtil;

import java.util.List;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;

import org.json.JSONException;
import org.json.JSONObject;

public class MSUserEditFragment
        extends MSBaseModifyFrag {
    /**
     * True when an existing shop is edited; false means the create flow, in which lastMovement
     * opens the success page.
     */
    private boolean mUpdate;
    private boolean mIsUmengStats;

    /**
     * Whether the avatar, name, city and institution rows stay editable; it is cleared once the
     * user has submitted for verification or has been verified.
     */
    private boolean mOtherEnable = true;

    private static final int KGetUserInfo = 0;
    private static final int KSubmitData = 1;
    private static final int KUploadAvatar = 2;
    /**
     * Current step; the response and success handlers branch on this value rather than on the
     * request id, so it has to match the request in flight.
     */
    private int mWhat = KGetUserInfo;

    /**
     * While false, finish does nothing, so this page stays open behind the success page.
     */
    private boolean mIsFinish = true;

    public void setData(boolean update, boolean umentStats) {
        mUpdate = update;
        mIsUmengStats = umentStats;
    }

    @Override
    public void initData() {
        super.initData();

        /** 认证状态  0 未认证；1已提交待审核；2已审核 */
        UserModel userModel = SpUser.getInstance().getUserModel();
        // Status 1 falls through into 2, so both leave mOtherEnable false, while 0 keeps the rows
        // editable.
        switch (userModel.getStatus())
        {
            case 0:
                break;
            case 1: // 已提交审核
                mOtherEnable = false;
            case 2: // 已审核完毕
                mOtherEnable = false;
                break;
        }

        /** 头像 */
        addItem(CCItem.TCCItemType.avatar, "头像", User.TUser.avatar_img, mOtherEnable);

        /** 姓名 */
        addItemHint(CCItem.TCCItemType.et_no_arrow, "姓名",
                6, "name", mOtherEnable, "必填");

        /** 所在城市 */
        addItem(CCItem.TCCItemType.city, "所在城市", "zone_id", mOtherEnable);

        /** 公司名称 */
        addItemHint(CCItem.TCCItemType.et_no_arrow, "机构名称",
                30, "b_name", mOtherEnable, "必填");

        /** 从业时间 */
        addItemHint(CCItem.TCCItemType.wheel_single, "从业时间", "year", true, "点击选择");

        /** 个人简述 */
        addItemHint(CCItem.TCCItemType.et_content, "个人简述",
                128, "remark", true, "示例：专业从事无抵押信用贷款咨询服务。无需抵押，无需担保，额度1-50万，最快当天到账。");

        // mWhat is still KGetUserInfo here, so this first call loads the saved information into
        // the six rows above. saveItems and the load handler both depend on the order of those
        // rows.
        getDataFromNet();
    }

    @Override
    public void initTitleBar() {

        // Cancel asks for confirmation through a dialog instead of closing directly.
        getTitleBar().addTextViewLeft(R.string.titlebar_cancel,
                R.color.titlebar_text_selector, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showQuitDialog();
                    }
                });

        getTitleBar().addTextViewMid(R.string.titlebar_personal_experience);
    }

    @Override
    public void findViews() {
        super.findViews();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
    }

    @Override
    protected CharSequence getHeaderText() {
        return "填写真实的个人信息，提升专业服务形象";
    }

    @Override
    protected CharSequence getFooterText() {
        return "提交";
    }

    @Override
    public View getFooterView() {
        return super.getFooterView();
    }

    @Override
    protected void onCheckOver() {
        // Chooses the next step. If the avatar text still equals the stored avatar, the form is
        // submitted directly; otherwise the picture is uploaded first. Without an avatar row,
        // mWhat is left unchanged.
        CCItem avatarItem = getItem(User.TUser.avatar_img);
        if (avatarItem != null) {
            UserModel userModel = SpUser.getInstance().getUserModel();
            if (userModel != null && userModel.getAvatar_img().equals(avatarItem.getString(BaseFormItem.TFormItem.text))) {
                mWhat = KSubmitData;
            } else {
                mWhat = KUploadAvatar;
            }
        }

        // mWhat is set before control returns to the base class.
        super.onCheckOver();
    }

    @Override
    public void getDataFromNet() {
        if (mWhat == KSubmitData) {
            try {
                // If building the JSON fails, the error is only logged and no request is sent.
                exeNetworkRequest(KSubmitData, NetworkRequestFactory.userWorkInfo(getJson()));
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
        } else if (mWhat == KUploadAvatar) {
            // Row 0 is the avatar row, so this logs the same local path that is uploaded below.
            String text = getItem(0).getString(BaseFormItem.TFormItem.text);
            LogMgr.d(TAG, text);

            CCItem item = getItem(User.TUser.avatar_img);
            // Only the avatar image argument is filled, with the row's text as the picture to
            // upload.
            exeNetworkRequest(KUploadAvatar, NetworkRequestFactory.uploadPic(
                    "avatar_img", null, null, null, null,
                    null, null, item.getString(BaseFormItem.TFormItem.text), null, null, null));
        } else {
            exeNetworkRequest(KGetUserInfo, NetworkRequestFactory.msUserInfo());
            // Only the initial load shows the loading state; submit and upload leave the view as
            // it is.
            setViewState(DecorViewEx.TViewState.loading);
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());

        // The parser is chosen by the step in progress, not by the request id.
        if (mWhat == KGetUserInfo) {
            MSUserInfoResponse response = new MSUserInfoResponse();

            try {
                JsonParser.parseMSUserInfo(nr.getText(), response);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return response;
        } else if (mWhat == KSubmitData) {
            // Submit replies use the inherited parser, and onNetworkSuccess casts that result to
            // ErrorCodeResponse.
            return super.onNetworkResponse(id, nr);
        } else {
            UploadPicResponse response = new UploadPicResponse();
            try {
                JsonParser.parseUploadPic(nr.getText(), response);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }

            return response;
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        if (mWhat == KSubmitData) {
            ErrorCodeResponse response = (ErrorCodeResponse) result;
            if (response.isSucceed()) {
                // Name and remark are copied into the stored user only when the submit succeeds,
                // but the loading dialog and the base success handling run either way.
                saveItems(getData());
            }

            dismissLoadingDialog();
            super.onNetworkSuccess(id, result);
        } else if (mWhat == KUploadAvatar) {
            UploadPicResponse response = (UploadPicResponse) result;
            if (response.isSucceed()) {
                // Saves the upload result against the avatar row together with its local path.
                save(getItem(User.TUser.avatar_img), response.getData(),
                        getItem(User.TUser.avatar_img).getString(BaseFormItem.TFormItem.text));

                // On a successful upload the flow moves straight on to the submit step.
                mWhat = KSubmitData;
                getDataFromNet();
            } else {
                showToast(response.getError());
            }
        } else {
            MSUserInfoResponse response = (MSUserInfoResponse) result;
            if (response.isSucceed()) {
                setViewState(DecorViewEx.TViewState.normal);
                MSUserInfo info = response.getData();
                // Rows are filled by position, so row i takes the i-th TMSUserInfo value in
                // declaration order; the enum and the row order have to stay aligned.
                MSUserInfo.TMSUserInfo[] infos = MSUserInfo.TMSUserInfo.values();

                for (int i = 0; i < getCount(); i++) {
                    getItem(i).setUnit((Unit) info.getSerializable(infos[i]));
                    freshItem(i);
                }
            } else {
                showToast(response.getError());
                setViewState(DecorViewEx.TViewState.failed);
            }
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);

        // Only a failed initial load switches to the failed view, so submit and upload errors
        // leave the form on screen.
        if (id == KGetUserInfo) {
            setViewState(DecorViewEx.TViewState.failed);
        }
    }

    @Override
    public boolean onRetryClick() {
        // Reloads only when the base class did not handle the retry; this method always returns
        // true.
        if (!super.onRetryClick()) {
            setViewState(DecorViewEx.TViewState.loading);
            getDataFromNet();
        }
        return true;
    }

    @Override
    protected void lastMovement() {
        // 编辑个人经验如果不是编辑跳转成功 触发finish create shop事件
        if (!mUpdate) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.ms_finish_create_shop);
            startActivity(MSCreateSucceedActivity.class);

            mIsFinish = false;
            // 提交信息 -> 开店成功页的转化数量
            UmengStatsUtil.onUmengEvent(getActivity(), "CreateVshop_FromExpToProductBasic");
            // This extra event is sent only when the caller asked for it through setData.
            if (mIsUmengStats) {
                onEvent("OrderPageCreateVshopGuideConversion");
            }
        }

        UserModel userModel = SpUser.getInstance().getUserModel();
        // Is_store is read through SpUser as a boolean. If the user is not yet a store, this
        // submit counts as a creation; otherwise it is an edit, which also refreshes the shop main
        // page.
        if (!SpUser.getInstance().getBoolean(userModel.getIs_store())) {
            showToast("创建成功");
        } else {
            showToast("修改成功");
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.ms_main_refresh);
        }

        // The flag is set after the check above, so the toast reflects the state from before this
        // submit.
        userModel.setIs_store(1);
        SpUser.getInstance().setUserModel(userModel);
    }

    @Override
    protected void writeJson(JSONObject object) throws JSONException {
        // Writes a fixed type field in id/val shape and then the form rows; the base writeJson is
        // not called.
        JSONObject tempJson = new JSONObject();
        tempJson.put(BaseFormItem.TFormItem.id.toString(), "");
        tempJson.put(BaseFormItem.TFormItem.val.toString(), "个人从业经验");

        object.put("type", tempJson);

        writeJsonContent(object, getData());
    }

    protected void saveItems(List<CCItem> items) {
        UserModel userModel = SpUser.getInstance().getUserModel();

        if (items == null) {
            return ;
        }

        // The name is copied only for unverified users (status 0), the only status for which its
        // row is editable.
        if (userModel.getStatus() == 0) {
            CCItem nameItem = items.get(1);
            userModel.setName(nameItem.getString(BaseFormItem.TFormItem.val));
        }

        // Index 5 is the remark row, because of the order in which initData adds the rows.
        CCItem remarkItem = items.get(5);
        userModel.setRemark(remarkItem.getString(BaseFormItem.TFormItem.val));

        SpUser.getInstance().setUserModel(userModel);
    }

    public boolean getOtherEnable() {
        return true;
    }

    @Override
    protected void finish() {
        // Ignored while the success page is open; onGlobalNotify resets the flag and then
        // finishes.
        if (mIsFinish) {
            super.finish();
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        // Only ms_finish_user_edit is handled here; every other notice is ignored.
        if (type == GlobalNotifier.TNotifyType.ms_finish_user_edit) {
            mIsFinish = true;
            finish();
        }
    }
}
