/*
 * Shows the current user's identity-review form, decides from the user's check and recheck status
 * which fields are editable and what the footer button says, and sends either a full review
 * submission or a recheck query. initData builds the form and chooses the footer label, and
 * setViewsValue applies that label and marks uploaded images. A footer click goes through check
 * and onCheckOver into a network request keyed by REQUEST_SUBMIT or REQUEST_RECHECK.
 * onNetworkResponse parses the reply into the bean matching that code, and onNetworkSuccess
 * updates the stored user, locks the form and may open the promotion or change-notice dialog.
 * Image values are read from the upload cache, not from the form items.
 */
package com.ixtetix.app.fragment.user.review;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.UserReview;
import com.ixtetix.app.bean.item.CCItem;
import com.ixtetix.app.bean.item.CCItem.TCCItemType;
import com.ixtetix.app.bean.userReview.UserReviewSubmit;
import com.ixtetix.app.dialog.ChangeNoticeDialog;
import com.ixtetix.app.dialog.PromotionDialogStep;
import com.ixtetix.app.dialog.PromotionDialogStep.TButtonType;
import com.ixtetix.app.fragment.base.BaseModifyFragment;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.UserReviewResponse;
import com.ixtetix.app.network.response.UserReviewSbResponse;
import com.ixtetix.app.utils.UploadUrlCache;

import java.util.Map;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.hd.network.response.BaseResponse;
import lib.self.LogMgr;
import lib.self.utils.TextUtil;
import lib.self.ex.interfaces.IRefresh;
import lib.network.bean.NetworkResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item storage and redrawing (getCount, getItem, freshItem), JSON building and request execution
 * are not defined here; this subclass supplies the items, the status rules and the response
 * handling.
 */
public class UserReviewInfoFragment extends BaseModifyFragment {

    /**
     * Taken from App in initData. Its status fields are read only there, and onNetworkSuccess
     * writes new status values back into this same user.
     */
    private User currentUser;
    /**
     * editable governs most items, while nameEditable separately governs the name and ID card
     * items, so those two can stay locked when the rest of the form reopens after a failed
     * recheck.
     */
    private boolean editable;
    private boolean nameEditable;

    /**
     * Chosen in initData from the two statuses. onClick compares the footer text with recheckLabel
     * to pick the request, so these label values also act as state.
     */
    private String footerLabel;
    private final String submitLabel = "提交";
    private final String reviewingLabel = "审核中";
    private final String recheckLabel = "重新认证";
    private final String rereviewingLabel = "复审中";

    private User.TCheckStatus checkStatus;
    private User.TRecheckStatus recheckStatus;
    private Map<User.TUser, String> unitValues;
    /**
     * Set by onClick before onCheckOver. The same two constants are the request codes passed to
     * exeNetworkRequest and tested in both network callbacks.
     */
    private int requestType;
    private int REQUEST_SUBMIT = 1;
    private int REQUEST_RECHECK = 2;
    /**
     * Compared with the is_auth_mark field of a successful submit reply; when they are equal, the
     * promotion dialog is shown.
     */
    private int AUTH_MARK_NONE = 0;

    TextView footerText;

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_review_info;
    }

    @Override
    public void initData() {
        super.initData();
        currentUser = App.getAppUser();
        checkStatus = currentUser.getStatus();
        recheckStatus = currentUser.getRecheckStatus();
        // Writes the user's stored values for the seven proof images into the map obtained from
        // the upload cache.
        unitValues = UploadUrlCache.getInstance().getImageUrls();
        unitValues.put(User.TUser.i_img, currentUser.getUnit(User.TUser.i_img).getString(Unit.TUnit.val));
        unitValues.put(User.TUser.iden_img, currentUser.getUnit(User.TUser.iden_img).getString(Unit.TUnit.val));
        unitValues.put(User.TUser.i_hand_img, currentUser.getUnit(User.TUser.i_hand_img).getString(Unit.TUnit.val));
        unitValues.put(User.TUser.p_img, currentUser.getUnit(User.TUser.p_img).getString(Unit.TUnit.val));
        unitValues.put(User.TUser.c_img, currentUser.getUnit(User.TUser.c_img).getString(Unit.TUnit.val));
        unitValues.put(User.TUser.contract_img, currentUser.getUnit(User.TUser.contract_img).getString(Unit.TUnit.val));
        unitValues.put(User.TUser.group_img, currentUser.getUnit(User.TUser.group_img).getString(Unit.TUnit.val));
        // First pass, by check status. A pending review locks everything. Never submitted, failed
        // or offline opens the whole form with the submit label. Pass locks the form and leaves
        // the label to the recheck rules below.
        switch (checkStatus) {
            case wait:
                editable = false;
                nameEditable = false;
                footerLabel = reviewingLabel;
                break;
            case never:
            case failed:
            case offline:
                editable = true;
                nameEditable = true;
                footerLabel = submitLabel;
                break;
            case pass:
                editable = false;
                nameEditable = false;
                break;
        }

        // For a passed user the recheck status decides. Pending shows the re-review label, never
        // offers the recheck button, and failed reopens the form for resubmission while the name
        // stays locked. Any other recheck status keeps the locked state set above.
        if (checkStatus == User.TCheckStatus.pass) {
            if (recheckStatus == User.TRecheckStatus.wait) {
                footerLabel = rereviewingLabel;
                editable = false;
                nameEditable = false;
            } else if (recheckStatus == User.TRecheckStatus.never) {
                footerLabel = recheckLabel;
                editable = false;
                nameEditable = false;
            } else if (recheckStatus == User.TRecheckStatus.failed) {
                footerLabel = submitLabel;
                editable = true;
                nameEditable = false;
            }
        }

        // Items are keyed by TUser config values. refreshUploadState, writeJson and saveUserInfo
        // switch on these keys, so the i_img and p_img items each stand for a whole group of
        // images.
        addItemSplitText("个人信息");
        addItemHint(CCItem.TCCItemType.avatar_jump, "免冠照片", TUser.avatar_img, editable, "点击上传");
        addItem(CCItem.TCCItemType.et_no_arrow, "姓名", TUser.name, nameEditable);
        addItemHint(CCItem.TCCItemType.city, "所在城市", TUser.zone_id, editable, "必填");
        addItemHint(CCItem.TCCItemType.selector, "机构类型", TUser.b_type, editable, "必填");
        addItem(CCItem.TCCItemType.et_no_arrow, "机构名称", 30, TUser.b_name, editable);
        addItem(CCItem.TCCItemType.et_no_arrow, "所属营业部", 30, TUser.store, editable);

        addItemSplitText("证明材料");
        // The ID card item follows nameEditable rather than editable, so after a failed recheck it
        // stays locked along with the name.
        addItemHint(CCItem.TCCItemType.avatar_jump, "身份证", TUser.i_img, nameEditable, "点击上传");
        addItemHint(CCItem.TCCItemType.avatar_jump, "资质证明", TUser.p_img, editable, "点击上传");
    }

    @Override
    public void findViews() {
        super.findViews();
        footerText = (TextView) findViewById(R.id.user_review_footer_tv);
    }

    @Override
    public View getFooterView() {
        return getLayoutInflater().inflate(R.layout.user_review_footer, null);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        footerText.setOnClickListener(this);
        footerText.setText(footerLabel);
        // A pending review of either kind disables the button, so nothing can be resent while a
        // review is waiting.
        if (checkStatus == User.TCheckStatus.wait || recheckStatus == User.TRecheckStatus.wait) {
            footerText.setEnabled(false);
        } else {
            footerText.setEnabled(true);
        }
        // Marks image items as uploaded and binds the user's units to the other keyed items.
        refreshUploadState();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_review_footer_tv) {
            // The label text picks the action. The recheck label sends a recheck query without
            // validating the items; any other label validates every item and then submits. The
            // status test repeats the condition under which initData chose the recheck label.
            if (footerText.getText().toString().equals(recheckLabel)) {
                if (checkStatus == User.TCheckStatus.pass && recheckStatus == User.TRecheckStatus.never) {
                    requestType = REQUEST_RECHECK;
                    onCheckOver();
                }
            } else if (check()) {
                requestType = REQUEST_SUBMIT;
                onCheckOver();
            }
        }
    }

    @Override
    public void onCheckOver() {
        // Starts the dialog-style refresh that onNetworkSuccess ends with stopRefresh.
        refresh(IRefresh.TRefreshWay.dialog);
        if (requestType == REQUEST_SUBMIT) {
            try {
                // A JSONException while building the body is only logged, and no submit request is
                // sent.
                exeNetworkRequest(REQUEST_SUBMIT, NetworkRequestFactory.submitUserReview(getJson()));
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
        } else if (requestType == REQUEST_RECHECK) {
            exeNetworkRequest(REQUEST_RECHECK, NetworkRequestFactory.isUserReview());
        }
    }

    @Override
    public boolean check() {
        // Stops at the first item whose own check fails; an empty form passes.
        for (int i = 0; i < getCount(); i++) {
            if (!getItem(i).check()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void writeJson(JSONObject params) throws JSONException {
        // Image values come from the upload cache, not from the items. Each image is sent as an
        // object whose id and val are both the cached value, e.g. {id: v, val: v} for a cached
        // value v.
        Map<User.TUser, String> images = UploadUrlCache.getInstance().getImageUrls();
        for (int i = 0; i < getCount(); i++) {
            final CCItem item = getItem(i);
            // Split items are skipped.
            if (item.getType() != TCCItemType.split) {
                TUser config = (TUser) item.getSerializable(TFormItem.config);
                switch (config) {
                    // The single ID card item stands for three images, so i_img, iden_img and
                    // i_hand_img are all written here.
                    case i_img:
                        final JSONObject iImgObj = new JSONObject();
                        iImgObj.put(TFormItem.id.toString(), images.get(TUser.i_img));
                        iImgObj.put(TFormItem.val.toString(), images.get(TUser.i_img));
                        params.put(item.getString(TFormItem.config), iImgObj);

                        final JSONObject idenImgObj = new JSONObject();
                        idenImgObj.put(TFormItem.id.toString(), images.get(TUser.iden_img));
                        idenImgObj.put(TFormItem.val.toString(), images.get(TUser.iden_img));
                        params.put(TUser.iden_img.toString(), idenImgObj);

                        final JSONObject iHandImgObj = new JSONObject();
                        iHandImgObj.put(TFormItem.id.toString(), images.get(TUser.i_hand_img));
                        iHandImgObj.put(TFormItem.val.toString(), images.get(TUser.i_hand_img));
                        params.put(TUser.i_hand_img.toString(), iHandImgObj);

                        break;
                    // Likewise, the proof item writes p_img, c_img, contract_img and group_img.
                    case p_img:
                        final JSONObject pImgObj = new JSONObject();
                        pImgObj.put(TFormItem.id.toString(), images.get(TUser.p_img));
                        pImgObj.put(TFormItem.val.toString(), images.get(TUser.p_img));
                        params.put(TUser.p_img.toString(), pImgObj);

                        final JSONObject cImgObj = new JSONObject();
                        cImgObj.put(TFormItem.id.toString(), images.get(TUser.c_img));
                        cImgObj.put(TFormItem.val.toString(), images.get(TUser.c_img));
                        params.put(TUser.c_img.toString(), cImgObj);

                        final JSONObject contractImgObj = new JSONObject();
                        contractImgObj.put(TFormItem.id.toString(), images.get(TUser.contract_img));
                        contractImgObj.put(TFormItem.val.toString(), images.get(TUser.contract_img));
                        params.put(TUser.contract_img.toString(), contractImgObj);

                        final JSONObject groupImgObj = new JSONObject();
                        groupImgObj.put(TFormItem.id.toString(), images.get(TUser.group_img));
                        groupImgObj.put(TFormItem.val.toString(), images.get(TUser.group_img));
                        params.put(TUser.group_img.toString(), groupImgObj);

                        break;
                    // All other items, including the avatar, send their own id and val under their
                    // config key.
                    default:
                        final JSONObject obj = new JSONObject();
                        obj.put(TFormItem.id.toString(), item.getString(TFormItem.id));
                        obj.put(TFormItem.val.toString(), item.getString(TFormItem.val));
                        params.put(item.getString(TFormItem.config), obj);
                        break;
                }
            }
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        // Any code other than REQUEST_SUBMIT is parsed as a recheck reply. A parse failure is only
        // logged, and the bean as parsed so far is still returned to onNetworkSuccess.
        BaseResponse r;
        if (requestCode == REQUEST_SUBMIT) {
            r = new UserReviewSbResponse();
            try {
                JsonParser.parse(response.getText(), (UserReviewSbResponse) r);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
        } else {
            r = new UserReviewResponse();
            try {
                JsonParser.parse(response.getText(), (UserReviewResponse) r);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
        }
        return r;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object responseBean) {
        if (requestCode == REQUEST_SUBMIT) {
            final UserReviewSbResponse response = (UserReviewSbResponse) responseBean;
            if (response.isSucceed()) {
                // For a passed user the submission is a recheck, so 1 is stored in recheck_status
                // and the re-review label is shown. Otherwise 1 is stored in status and the
                // reviewing label is shown.
                if (checkStatus == User.TCheckStatus.pass) {
                    currentUser.save(TUser.recheck_status, 1);
                    footerText.setText(rereviewingLabel);
                } else {
                    footerText.setText(reviewingLabel);
                    currentUser.save(TUser.status, 1);
                }
                // Locks the footer and the form (name and ID card are locked whatever the
                // argument), copies the submitted values into the stored user, and sets RESULT_OK
                // as the result.
                footerText.setEnabled(false);
                setItemsEnabled(false);
                saveUserInfo();
                setResult(Activity.RESULT_OK);
                // The promotion dialog appears only when is_auth_mark equals AUTH_MARK_NONE.
                final UserReviewSubmit submitResult = response.getData();
                if (submitResult.getInt(UserReviewSubmit.TUserReviewSubmit.is_auth_mark) == AUTH_MARK_NONE) {
                    showPromotionDialog();
                }
            } else {
                showToast(response.getError());
            }
        } else {
            final UserReviewResponse response = (UserReviewResponse) responseBean;
            if (response.isSucceed()) {
                final UserReview r = response.getData();
                // A recheck reply with change set opens the change-notice dialog; otherwise its
                // change_copy text is shown as a toast.
                if (r.getBoolean(UserReview.TUserReview.change)) {
                    ChangeNoticeDialog dialog = new ChangeNoticeDialog(getActivity());
                    dialog.setListener(new ChangeNoticeListener(this));
                    dialog.show();
                } else {
                    showToast(r.getString(UserReview.TUserReview.change_copy));
                }
            } else {
                showToast(response.getError());
            }
        }
        // Reached on every branch, ending the refresh started in onCheckOver.
        stopRefresh();
    }

    /**
     * Updates each keyed item from the stored user. Image items get the uploaded text when their
     * images are present, the other items get the user's unit bound, and each keyed item is then
     * redrawn with freshItem.
     */
    private void refreshUploadState() {
        for (int i = 0; i < getCount(); i++) {
            final CCItem item = getItem(i);
            if (item.getSerializable(TFormItem.config) != null) {
                TUser config = (TUser) item.getSerializable(TFormItem.config);
                switch (config) {
                    case i_img:
                        if (!TextUtil.isEmpty(currentUser.getUnit(TUser.i_img).getString(Unit.TUnit.val))) {
                            item.save(TFormItem.text, "已上传");
                        }
                        break;
                    case p_img:
                        // The proof item counts as uploaded when at least two of its four images
                        // are stored; e.g. p_img and contract_img set gives count 2. A passed or
                        // pending review marks it regardless of the count.
                        int count = 0;
                        if (!TextUtil.isEmpty(currentUser.getUnit(TUser.p_img).getString(Unit.TUnit.val)))
                            count++;
                        if (!TextUtil.isEmpty(currentUser.getUnit(TUser.c_img).getString(Unit.TUnit.val)))
                            count++;
                        if (!TextUtil.isEmpty(currentUser.getUnit(TUser.contract_img).getString(Unit.TUnit.val)))
                            count++;
                        if (!TextUtil.isEmpty(currentUser.getUnit(TUser.group_img).getString(Unit.TUnit.val)))
                            count++;
                        if (count >= 2 || checkStatus == User.TCheckStatus.pass || checkStatus == User.TCheckStatus.wait) {
                            item.save(TFormItem.text, "已上传");
                        }
                        break;
                    // The avatar gets the uploaded text and then, by falling through, its unit
                    // bound as well; the i_img and p_img items get no unit.
                    case avatar_img:
                        if (!TextUtil.isEmpty(currentUser.getUnit(TUser.avatar_img).getString(Unit.TUnit.val))) {
                            item.save(TFormItem.text, "已上传");
                        }
                        // falls through to bind the unit as well
                    default:
                        item.setUnit(currentUser.getUnit(config));
                        break;
                }
                freshItem(i);
            }
        }
    }

    /**
     * name and i_img are disabled whatever enabled is; every other keyed item takes the argument.
     */
    private void setItemsEnabled(boolean enabled) {
        for (int i = 0; i < getCount(); i++) {
            final CCItem item = getItem(i);
            if (item.getSerializable(TFormItem.config) != null) {
                TUser config = (TUser) item.getSerializable(TFormItem.config);
                switch (config) {
                    case name:
                    case i_img:
                        item.save(TFormItem.enable, false);
                        break;
                    default:
                        item.save(TFormItem.enable, enabled);
                        break;
                }
                freshItem(i);
            }
        }
    }

    /**
     * Mirrors writeJson. Image groups are copied from the upload cache into the user's units with
     * id and val both set to the cached value, other items copy their own id and val, and the
     * avatar is skipped.
     */
    private void saveUserInfo() {
        final Map<TUser, String> images = UploadUrlCache.getInstance().getImageUrls();
        final User u = App.getAppUser();
        for (int i = 0; i < getCount(); i++) {
            final CCItem item = getItem(i);
            if (item.getSerializable(TFormItem.config) != null) {
                TUser config = (TUser) item.getSerializable(TFormItem.config);
                switch (config) {
                    case i_img:
                        final Unit iImgUnit = u.getUnit(TUser.i_img);
                        iImgUnit.save(Unit.TUnit.id, images.get(TUser.i_img));
                        iImgUnit.save(Unit.TUnit.val, images.get(TUser.i_img));
                        u.save(TUser.i_img, iImgUnit);
                        final Unit idenImgUnit = u.getUnit(TUser.iden_img);
                        idenImgUnit.save(Unit.TUnit.id, images.get(TUser.iden_img));
                        idenImgUnit.save(Unit.TUnit.val, images.get(TUser.iden_img));
                        u.save(TUser.iden_img, idenImgUnit);
                        final Unit iHandImgUnit = u.getUnit(TUser.i_hand_img);
                        iHandImgUnit.save(Unit.TUnit.id, images.get(TUser.i_hand_img));
                        iHandImgUnit.save(Unit.TUnit.val, images.get(TUser.i_hand_img));
                        u.save(TUser.i_hand_img, iHandImgUnit);
                        break;
                    case p_img:
                        final Unit pImgUnit = u.getUnit(TUser.p_img);
                        pImgUnit.save(Unit.TUnit.id, images.get(TUser.p_img));
                        pImgUnit.save(Unit.TUnit.val, images.get(TUser.p_img));
                        u.save(TUser.p_img, pImgUnit);
                        final Unit cImgUnit = u.getUnit(TUser.c_img);
                        cImgUnit.save(Unit.TUnit.id, images.get(TUser.c_img));
                        cImgUnit.save(Unit.TUnit.val, images.get(TUser.c_img));
                        u.save(TUser.c_img, cImgUnit);
                        final Unit contractImgUnit = u.getUnit(TUser.contract_img);
                        contractImgUnit.save(Unit.TUnit.id, images.get(TUser.contract_img));
                        contractImgUnit.save(Unit.TUnit.val, images.get(TUser.contract_img));
                        u.save(TUser.contract_img, contractImgUnit);
                        final Unit groupImgUnit = u.getUnit(TUser.group_img);
                        groupImgUnit.save(Unit.TUnit.id, images.get(TUser.group_img));
                        groupImgUnit.save(Unit.TUnit.val, images.get(TUser.group_img));
                        u.save(TUser.group_img, groupImgUnit);
                        break;
                    case avatar_img:
                        break;
                    default:
                        final Unit unit = u.getUnit(config);
                        unit.save(Unit.TUnit.id, item.getString(TFormItem.id));
                        unit.save(Unit.TUnit.val, item.getString(TFormItem.val));
                        u.save(config, unit);
                        break;
                }
            }
        }
        // Persists the user once, after every unit has been updated.
        App.saveUser();
    }

    /**
     * Returns the label currently shown, which changes after a successful submit.
     */
    public String getFooterText() {
        return footerText.getText().toString();
    }

    public void showPromotionDialog() {
        // Reads the zone_id value from the stored user, which saveUserInfo has just updated from
        // the city item when this is called after a submit. With no city, a toast is shown instead
        // of the dialog.
        String city = App.getAppUser().getUnit(TUser.zone_id).getString(Unit.TUnit.val);
        if (!TextUtil.isEmpty(city)) {
            PromotionDialogStep dialog = new PromotionDialogStep(getActivity());
            dialog.setContentText(
                    "        作为示例平台的新用户，您有一次向加盟示例平台的" + city + "全体信贷员推广自己的机会，为您结交更多同行好友，机会难得，请您珍惜呦。");
            dialog.setTitleText("恭喜您已经成功提交认证信息");
            dialog.setLeftText("我要推广");
            dialog.setRightText("暂不推广");
            dialog.setButtonType(TButtonType.multi);
            dialog.setOnButtonClickListener(new PromotionListener(this));
            dialog.show();
        } else {
            showToast("抱歉,您的信息有误,无法为您推广");
        }
    }
}
