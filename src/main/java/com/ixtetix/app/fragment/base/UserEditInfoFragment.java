/*
 * Runs the profile editing form as one list of rows: the base rows come first, then repeating
 * history groups, and the form is sent in one or two network steps. initData builds the base rows
 * and uses the check status to set the flag passed to each row. setViewsValue fills the rows from
 * the stored user, and the footer button checks the input and submits. If the avatar row no longer
 * matches the stored avatar, the image is uploaded first and the response handler then sends the
 * form. On success the values are written back to the app user and saved before the screen closes.
 */
package com.ixtetix.app.fragment.base;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.user.UserEditUploadActivity;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.UserHistory;
import com.ixtetix.app.bean.UserHistory.TUserHistory;
import com.ixtetix.app.bean.item.CCItem;
import com.ixtetix.app.bean.item.CCItem.TCCItemType;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.UploadPicResponse;

import java.util.ArrayList;
import java.util.List;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.hd.network.response.BaseResponse;
import lib.self.LogMgr;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEditInfoFragment extends BaseModifyFragment {

    /**
     * These task codes also serve as the values of submitType, so the same number both selects the
     * request and routes its response.
     */
    private static final int ACTION_SUBMIT_INFO = 1;
    private static final int ACTION_UPLOAD_AVATAR = 2;
    //1: 头像未变，直接提交资料
    //2: 先上传头像，成功后再提交资料
    private int submitType;

    /**
     * Only the six rows added in initData are checked by checkInputs; addMoreInfoItems later grows
     * baseItems to eleven.
     */
    private final int baseItemCount = 6;
    private List<CCItem> baseItems;
    /**
     * Rows come in groups of three (divider, organisation name, years), and the save and load code
     * relies on that order.
     */
    private List<CCItem> historyItems;
    private boolean historyEnabled;

    private User user;
    private User.TCheckStatus checkStatus;

    private View fillMoreLayout;
    private View footerMoreInfo;
    private View addHistoryLayout;
    private TextView footerText;

    private boolean umengStats;

    /**
     * False after a footer submit, so success opens the upload screen; when true, success only
     * shows a toast.
     */
    boolean modifyMode = false;

    @Override
    public void initData() {
        super.initData();
        baseItems = new ArrayList<>();
        umengStats = getIntent().getBooleanExtra("umeng_stats", false);

        user = App.getAppUser();
        checkStatus = user.getStatus();

        // The avatar row's flag is false only while the review status is wait.
        if (user.getStatus() == User.TCheckStatus.wait) {
            baseItems.add(createItem(TCCItemType.avatar_big, "头像", User.TUser.avatar_img, false));
        } else {
            baseItems.add(createItem(TCCItemType.avatar_big, "头像", User.TUser.avatar_img, true));
        }

        // historyEnabled is true only for offline, failed and never; it is passed to every later
        // row and also decides whether the add-history control stays visible.
        switch (user.getStatus()) {
            case offline:
            case failed:
            case never:
                historyEnabled = true;
                break;
            default:
                historyEnabled = false;
                break;
        }
        baseItems.add(createTextItem(TCCItemType.text, "姓名", "建议填写真实姓名，或者填写“姓+经理”（如王经理），能让贷款的客户增加对您的信任", 6, User.TUser.name, historyEnabled));

        baseItems.add(createItem(TCCItemType.city, "所在城市", User.TUser.zone_id, historyEnabled));
        baseItems.add(createSelectItem("机构类型", User.TUser.b_type, historyEnabled));
        baseItems.add(createTextItem(TCCItemType.text, "机构名称", "建议填写您所在的机构名称，能让贷款的客户增加对您的信任度", 30, User.TUser.b_name, historyEnabled));
        baseItems.add(createTextItem(TCCItemType.text_number, "从业时间", "您的从业经验是多少年", 2, User.TUser.year, historyEnabled));

        // Default to uploading; the footer path recomputes this in updateSubmitType before
        // submitting.
        submitType = ACTION_UPLOAD_AVATAR;
    }

    @Override
    public void initTitleBar() {
        // While the review is waiting there is no title-bar commit button, and the footer button
        // is disabled in setViewsValue.
        if (checkStatus != User.TCheckStatus.wait) {
            getTitleBar().addTextViewRight(R.string.titlebar_commit, R.color.titlebar_text_selector, true, new UserEditInfoCommitListener(this));
        }
        getTitleBar().addTextViewMid(R.string.titlebar_user_edit_info);
        getTitleBar().addBackIcon(R.drawable.titlebar_icon_back_selector, getActivity());
    }

    @Override
    public void findViews() {
        super.findViews();
        fillMoreLayout = findViewById(R.id.user_edit_layout_fill_more);
        footerMoreInfo = findViewById(R.id.user_edit_footer_more_info);
        addHistoryLayout = findViewById(R.id.user_edit_layout_add_more_history);
        footerText = (TextView) findViewById(R.id.user_edit_footer_tv);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Must exist before loadUserValues, which calls addHistoryItems to rebuild stored history.
        historyItems = new ArrayList<>();
        loadUserValues(user);
        footerText.setOnClickListener(this);
        addHistoryLayout.setOnClickListener(this);
        fillMoreLayout.setOnClickListener(this);

        if (checkStatus == User.TCheckStatus.pass) {
            footerText.setText("已通过");
            footerText.setEnabled(false);
        } else if (checkStatus == User.TCheckStatus.wait) {
            footerText.setText("审核中");
            footerText.setEnabled(false);
        }
        // Runs after loadUserValues, so it overrides the showView done there when history is not
        // enabled.
        if (!historyEnabled) {
            goneView(addHistoryLayout);
        }
    }

    @Override
    public void submitInfo() {
        // The direct path sends the form JSON; the other path uploads the avatar and lets
        // onNetworkSuccess call back here with submitType switched.
        if (submitType == ACTION_SUBMIT_INFO) {
            try {
                exeNetworkRequest(ACTION_SUBMIT_INFO, NetworkRequestFactory.userWorkInfo(getParamsJson()));
            } catch (JSONException ex) {
                LogMgr.e(TAG, ex);
            }
        } else {
            // The avatar row's text is passed as the image to upload.
            exeNetworkRequest(ACTION_UPLOAD_AVATAR,
                    NetworkRequestFactory.uploadPic("avatar_img", null,
                            null, null, null,
                            null, null,
                            getItem(User.TUser.avatar_img).getString(TFormItem.text),
                            null, null, null));
        }
    }

    @Override
    public View getFooterView() {
        return getLayoutInflater().inflate(R.layout.user_edit_footer, null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_edit_layout_fill_more:
                goneView(fillMoreLayout);
                showView(footerMoreInfo);

                addMoreInfoItems();
                addHistoryItems();
                refreshList();

                break;
            case R.id.user_edit_layout_add_more_history:
                addHistoryItems();
                refreshList();
                break;
            case R.id.user_edit_footer_tv:
                // Input is checked before updateSubmitType, so an invalid form sends no request
                // and opens no loading dialog.
                if (checkInputs()) {
                    updateSubmitType();
                    modifyMode = false;
                    showLoadingDialog();

                    submitInfo();
                    if (umengStats)
                        onEvent("OrderPageAuthenticationGuideConversion");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int taskCode, NetworkResponse result) {
        LogMgr.d(TAG, result.getText());
        BaseResponse response;
        // Parse failures are logged and null is returned, which onNetworkSuccess treats as a
        // failed request.
        if (taskCode == ACTION_SUBMIT_INFO) {
            response = new BaseResponse();
            try {
                JsonParser.parse(result.getText(), response);
            } catch (JSONException ex) {
                LogMgr.e(TAG, ex);
                return null;
            }
        } else {
            // The parse fills the UploadPicResponse, but it is returned as a BaseResponse so both
            // task codes share one return path.
            UploadPicResponse picResponse = new UploadPicResponse();
            response = picResponse;
            try {
                JsonParser.parse(result.getText(), picResponse);
            } catch (JSONException ex) {
                LogMgr.e(TAG, ex);
                return null;
            }
        }
        return response;
    }

    @Override
    public void onNetworkSuccess(int taskCode, Object result) {
        // A null result means parsing failed in onNetworkResponse.
        if (result == null) {
            showToast("提交失败");
            dismissLoadingDialog();
            return;
        }
        if (taskCode == ACTION_SUBMIT_INFO) {
            BaseResponse resp = (BaseResponse) result;
            if (resp.isSucceed()) {
                // Only base rows map to user fields; history rows are rebuilt below into
                // UserHistory objects.
                saveItemValues(baseItems);
                List<UserHistory> histories = new ArrayList<>();

                // 每条历史记录占三项：分隔、机构名称、从业时间
                for (int i = 0; i < historyItems.size() / 3; i++) {
                    // Offsets 1 and 2 skip the divider; for example, with 9 history rows there are
                    // 3 groups, and i=2 reads rows 7 and 8.
                    UserHistory history = new UserHistory();
                    history.save((TUserHistory) historyItems.get(1 + i * 3).getSerializable(TFormItem.config),
                            historyItems.get(1 + i * 3).getString(TFormItem.val));
                    history.save((TUserHistory) historyItems.get(2 + i * 3).getSerializable(TFormItem.config),
                            historyItems.get(2 + i * 3).getString(TFormItem.val));
                    histories.add(history);
                }

                user.save(User.TUser.history_bank, histories);

                App.saveUser();

                // Success always ends with RESULT_OK and finish, whichever message or screen comes
                // first.
                if (!modifyMode) {
                    startActivity(UserEditUploadActivity.class);
                } else {
                    showToast("修改成功");
                }

                setResult(Activity.RESULT_OK);
                finish();
            } else {
                showToast(resp.getError());
            }
            dismissLoadingDialog();
        } else {
            UploadPicResponse response = (UploadPicResponse) result;
            if (response.isSucceed()) {
                // The returned data goes into the avatar row, and the switch to ACTION_SUBMIT_INFO
                // makes the next submitInfo send the form; the loading dialog stays open across
                // both requests.
                save(getItem(User.TUser.avatar_img), response.getData(), response.getData());
                submitType = ACTION_SUBMIT_INFO;
                submitInfo();
            } else {
                showToast(response.getError());
                dismissLoadingDialog();
            }
        }
    }

    @Override
    protected void appendFormJson(JSONObject jParams) throws JSONException {
        // The history array is added only when at least one group exists.
        if (!historyItems.isEmpty()) {
            writeJsonArrayContent(jParams, historyItems);
        }
        writeJsonContent(jParams, baseItems);
    }

    private void addMoreInfoItems() {
        // The divider, plus four optional rows, follows the six required rows.
        baseItems.add(createDivider());
        baseItems.add(createOptionalItem(TCCItemType.text, "所属营业部", "填写自己的所属营业部，如某市某区营业部", 30, User.TUser.store, historyEnabled));
        baseItems.add(createOptionalItem(TCCItemType.text, "固定电话", "请在固定电话号前加上区号，如北京010", 30, User.TUser.tel, historyEnabled));
        baseItems.add(createOptionalItem(TCCItemType.text_mail, "邮箱", "请填写自己的有效邮箱", 30, User.TUser.email, historyEnabled));
        baseItems.add(createOptionalItem(TCCItemType.text, "个人简述", "示例：专业从事无抵押信用贷款咨询服务。无需抵押，无需担保，额度1~50万，最快当天到账", 300, User.TUser.remark, historyEnabled));
    }

    private void loadUserValues(User user) {
        goneView(fillMoreLayout);
        // While waiting, the add-history control is hidden; otherwise it is shown here, and
        // setViewsValue may hide it again.
        if (checkStatus == User.TCheckStatus.wait) {
            goneView(addHistoryLayout);
        } else {
            showView(addHistoryLayout);
        }
        showView(footerMoreInfo);
        // The four optional rows are always added here, so baseItems holds eleven rows and history
        // rows start at list position 11.
        addMoreInfoItems();

        CCItem item;
        Unit unit;

        // This assumes list positions 0 to baseItems.size()-1 are the base rows in order.
        for (int i = 0; i < baseItems.size(); i++) {
            item = getItem(i);
            unit = user.getUnit((TUser) item.getSerializable(TFormItem.config));

            item.setUnit(unit);
            freshItem(i);
        }

        // Each stored history entry adds one group, then fills its two value rows from the entry
        // using each row's config key.
        ArrayList<UserHistory> historyList = (ArrayList<UserHistory>) user.getObject(User.TUser.history_bank);
        if (historyList != null) {
            for (int i = 0; i < historyList.size(); i++) {
                addHistoryItems();

                // For example, with 11 base rows and i=1, the organisation row is historyItems
                // index 4 and list position 15.
                item = historyItems.get(i * 3 + 1);
                TUserHistory config = (TUserHistory) item.getSerializable(TFormItem.config);
                item.save(TFormItem.val, historyList.get(i).getString(config));
                item.save(TFormItem.text, historyList.get(i).getString(config));
                freshItem(baseItems.size() + i * 3 + 1);

                item = historyItems.get(i * 3 + 2);
                config = (TUserHistory) item.getSerializable(TFormItem.config);
                item.save(TFormItem.val, historyList.get(i).getString(config));
                item.save(TFormItem.text, historyList.get(i).getString(config));
                freshItem(baseItems.size() + i * 3 + 2);
            }
        }
    }

    @Override
    public boolean checkInputs() {
        // The optional rows at list positions 6 to 10 are not checked; history rows are checked at
        // their list positions after the base rows.
        for (int i = 0; i < baseItemCount; i++) {
            if (!getItem(i).check()) return false;
        }
        for (int i = 0; i < historyItems.size(); i++) {
            if (!getItem(baseItems.size() + i).check()) return false;
        }

        return true;
    }

    private void addHistoryItems() {
        historyItems.add(createDivider());
        historyItems.add(createOptionalItem(TCCItemType.text, "历史从业机构", "建议填写机构名称，能让贷款的客户增加对您的信任度", 30, TUserHistory.b_name, historyEnabled));
        historyItems.add(createOptionalItem(TCCItemType.text, "该机构从业时间", "您在该机构的从业时间是多少年", 30, TUserHistory.year, historyEnabled));
        // The add control hides once five groups (15 rows) exist.
        if (historyItems.size() >= 15) goneView(addHistoryLayout);
    }

    final void updateSubmitType() {
        CCItem item = getItem(User.TUser.avatar_img);
        // If the stored avatar value equals the row's text, the avatar is unchanged and the upload
        // step is skipped.
        if (user.getUnit(User.TUser.avatar_img).getString(Unit.TUnit.val).equals(item.getString(TFormItem.text)))
            submitType = ACTION_SUBMIT_INFO;
        else
            submitType = ACTION_UPLOAD_AVATAR;
    }

    protected void saveItemValues(List<CCItem> items) {
        User user = App.getAppUser();
        if (items == null) return;

        Unit unit;
        CCItem item;
        TUser config;

        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            config = (TUser) item.getSerializable(TFormItem.config);
            // Rows with no config, such as non-field rows, are skipped.
            if (config == null) {
                continue;
            }
            unit = user.getUnit(config);

            // The row's id and value are copied into the user's unit for that field, which is then
            // saved back under the same key.
            unit.save(Unit.TUnit.id, item.getString(TFormItem.id));
            unit.save(Unit.TUnit.val, item.getString(TFormItem.val));
            user.save(config, unit);
        }
    }
}
