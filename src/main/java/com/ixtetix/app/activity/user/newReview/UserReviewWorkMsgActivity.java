/*
 * Collects the work-information step of a user certification flow: whether the user works for a
 * bank (category "1") or an agent (category "2"), a bank type from a radio group filled from
 * stored options, an institution name and a business department. setViewsValue builds the UI,
 * restores values from the AuthUserBean passed in the intent, and locks or unlocks inputs by its
 * status. Category and bank-type choices are written back into that bean. For a record with status
 * 2 and recheck_status not 1, opening the screen and the first touch on an input go through a
 * confirmation dialog, tracked by mFirstClick. Submitting sends the values under request tag
 * KBankTag and, on success, passes the bean on to UserReviewQualityCertActivity.
 */
package com.ixtetix.app.activity.user.newReview;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.bean.userReview.AuthUserBean;
import com.ixtetix.app.bean.userReview.AuthUserBean.TAuthUserBean;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.model.ValueModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.views.MultiLineRadioGroup;

import java.util.ArrayList;

import lib.hd.activity.base.BaseActivity;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;

import org.json.JSONException;

/**
 * 类描述：认证得 工作信息
 */

public class UserReviewWorkMsgActivity extends BaseActivity {

    /************共有的*************************/
    private ImageView mIvHeaderProgress; //进度指示Iv
    private NetworkImageView mIvRedPacket;
    /**
     * Links the submit request in getDataFromNet to its handling in onNetworkResponse,
     * onNetworkSuccess and onNetworkError.
     */
    private final int KBankTag = 1105;
    private TextView mBtnSubmit;

    /*****************共有end***************************/

    /**************银行/代理商相关******************/

    //银行/代理商 机构名称/业务部门
    private EditText mEtMechanismName, mEtBusinessDepartment;
    //银行类型RG
    private MultiLineRadioGroup mWorkfinancialTypeRg;
    private TextView mWorkOtherType;  //银行 类型其他
    private LinearLayout mWorkfinancialDescLL; //银行/代理商 整个整个里面选项LL

    /**
     * Passed as the type argument of showDialog when the back button asks for confirmation.
     */
    private final int KBackType = 3; //返回dialog

    /**************银行/代理商end******************/

    /**************  银行/代理商 金融/代理选项*****************/
    private LinearLayout mWorkfinancialLL, mWorkAgentlLL; //银行LL / 代理LL
    private ImageView mWorkfinancialIv, mWorkAgentIv;   //银行/代理

    /**
     * Holds the most recent back-confirmation dialog built by showDialog; it is replaced on each
     * back press that needs confirmation.
     */
    private GlobalDialog mDialog;

    /**************银行/代理商 金融/代理选项=end*****************/

    private AuthUserBean authUserBean;

    /**
     * Identify which control opened the update dialog, so showUpdateDilalog can apply that
     * control's action once the user confirms.
     */
    private final int KClickMechanismType = 19, KClickMechanismRg = 22, KClickMechanismName = 20, KClickBusinessDepartment = 21;
    /**
     * Starts false. It becomes true after the user confirms the update dialog, or on the first
     * interaction when no dialog is required. While it is false, submit skips the network call and
     * only moves to the next step.
     */
    private boolean mFirstClick; //第一次点击
    /**
     * Prompt shown by showUpdateDilalog before a record with status 2 can be changed.
     */
    private static final String UpdateContent = "您已认证通过，需要更改此处的信息，重新认证吗？";//修改信息弹出Dialog刷新内容
    private static final String BackContent = "确定返回上一步？";//左上角点击退出Dialog刷新内容


    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addImageViewLeft(R.drawable.titlebar_balk_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses 0, 3 and -1 ask for confirmation before leaving; any other status
                // finishes at once.
                if (authUserBean != null && authUserBean.getInt(TAuthUserBean.status) == 0 ||
                        authUserBean.getInt(TAuthUserBean.status) == 3 || authUserBean.getInt(TAuthUserBean.status) == -1) {
                    showDialog("确定", "继续认证", KBackType,BackContent);
                } else {
                    finish();
                }
            }
        });

        getTitleBar().addTextViewMid(R.string.review_credit_manager_certification, getResources().getColor(R.color.text_333));

    }

    @Override
    public void findViews() {
        //共有的
        mIvHeaderProgress = (ImageView) findViewById(R.id.user_review_iv_header);
        //银行/1--------------------------------------------------------------------------------
        mEtMechanismName = (EditText) findViewById(R.id.work_msg_mechanism_name);//机构名称
        mEtBusinessDepartment = (EditText) findViewById(R.id.work_msg_business_department);//业务部门
        mBtnSubmit = (TextView) findViewById(R.id.work_msg_submit);//提交
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_red_packet);//广告位
        mWorkfinancialLL = (LinearLayout) findViewById(R.id.work_financial_type_ll); //银行 /代理
        mWorkfinancialDescLL = (LinearLayout) findViewById(R.id.work_financial_type_desc);//所有 金融类型选项Ll
        mWorkfinancialTypeRg = (MultiLineRadioGroup) findViewById(R.id.work_financial_MulRG);//银行类型RG
        mWorkOtherType = (TextView) findViewById(R.id.work_other_type_desc); //金融类型其他
        //*******************************************************************************************
        mWorkAgentlLL = (LinearLayout) findViewById(R.id.work_agent_type_ll);//代理机构/个人选项
        //代理商*************************************************************************
        mWorkfinancialIv = (ImageView) findViewById(R.id.work_financial_type_iv);
        mWorkAgentIv = (ImageView) findViewById(R.id.work_agent_type_iv);
    }

    @Override
    public void setViewsValue() {

        //权限认证广告图
        String img = SpUser.getInstance().getString("red_icon");

        // The ad image is loaded only when a non-empty value is stored under red_icon.
        if (!"".equals(img) && img != null) {
            mIvRedPacket.load(img);
        }

        //权限认证广告位 隐藏或显示
        RedEnvelopesModel.BegListModel model = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        // The ad stays visible only when the cached envelope model exists and its red_message2 is
        // "0"; a missing model hides it.
        if (model != null && "0".equals(model.getRed_message2())) {
            showView(mIvRedPacket);
        } else {
            goneView(mIvRedPacket);
        }

        /*-------------------------------UI------------------------------*/
        setOnClickListener(R.id.img_red_packet); //广告位
        mIvHeaderProgress.setImageResource(R.mipmap.work_information_progress);
        setOnClickListener(R.id.work_msg_submit); //提交
        // Clicks on these views and the submit button are routed by id through onClick.
        setOnClickListener(R.id.work_financial_type_iv);   //银行
        setOnClickListener(R.id.work_agent_type_iv);        //代理商

        //SpOauth:银行类型RG
        ArrayList<ValueModel> valueModels = (ArrayList<ValueModel>) SpOauth.getInstance().getSerializable("g_bank_type_new");

        // Radio items are inserted in stored order, so a position in the group equals the index in
        // this list. The selection listener and the restore loop below rely on that match.
        if (valueModels != null && valueModels.size() > 0) {
            for (int i = 0; i < valueModels.size(); i++) {
                mWorkfinancialTypeRg.insert(i, valueModels.get(i).getValue());
            }
        }

        /*-------------------------------UI-------俩个*-----------------------*/
        //机构名称
        mEtMechanismName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

   /*业务部门*/
        mEtBusinessDepartment.addTextChangedListener(new TextWatcher() {  //业务部门
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Called before and after each change; the call after the change sees the new text
                // and decides the final button state.
                btnEnbaleClick();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnEnbaleClick();
            }
        });

     /*银行类型 其他*/
        mWorkOtherType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                btnEnbaleClick();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnEnbaleClick();
            }


        });

        // On first focus of a record that needs confirmation, the update dialog opens instead of
        // free editing. Otherwise the flag is set, so later focus changes pass straight through.
        mEtMechanismName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!mFirstClick && authUserBean != null &&
                            authUserBean.getInt(TAuthUserBean.status) == 2 && authUserBean.getInt(TAuthUserBean.recheck_status) != 1) {
                        showUpdateDilalog(KClickMechanismName);
                    } else {
                        mFirstClick = true;
                    }
                }
            }
        });

        // Same gate as the institution name, tagged so that confirming refocuses the department
        // field.
        mEtBusinessDepartment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!mFirstClick && authUserBean != null &&
                            authUserBean.getInt(TAuthUserBean.status) == 2 && authUserBean.getInt(TAuthUserBean.recheck_status) != 1) {
                        showUpdateDilalog(KClickBusinessDepartment);
                    } else {
                        mFirstClick = true;
                    }
                }
            }

        });

        //金融 类型选择
        mWorkfinancialTypeRg.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
            @Override
            public void onItemChecked(MultiLineRadioGroup group, int position, boolean checked) {
                // Same gate as the text fields: while confirmation is pending, a click only opens
                // the dialog and the item's check is not applied here.
                if (!mFirstClick && authUserBean != null &&
                        authUserBean.getInt(TAuthUserBean.status) == 2 && authUserBean.getInt(TAuthUserBean.recheck_status) != 1) {
                    showUpdateDilalog(KClickMechanismRg);
                } else {
                    mFirstClick = true;
                    group.setItemChecked(position);
                    // Reads the option list again from storage so the id saved into bank_type
                    // belongs to the clicked position; e.g. position 1 saves the id of the second
                    // stored option.
                    ArrayList<ValueModel> valueModels = (ArrayList<ValueModel>) SpOauth.getInstance().getSerializable("g_bank_type_new");
                    String type = valueModels.get(position).getId() + "";
                    authUserBean.save(TAuthUserBean.bank_type, type);
                    // The last option is treated as the free-text choice, so only it shows the
                    // extra text field.
                    if (position == valueModels.size() - 1) {
                        showView(mWorkOtherType);
                    } else {
                        goneView(mWorkOtherType);
                    }
                    btnEnbaleClick();
                }

            }
        });


        // The bean arrives from the previous step under auth_user_data, and the same key is used
        // to forward it to the next step.
        authUserBean = (AuthUserBean) getIntent().getSerializableExtra("auth_user_data");
        // Bank is the default category; a stored agent (2) is kept.
        if (!"2".equals(authUserBean.getString(TAuthUserBean.bank_category))) {
            authUserBean.save(TAuthUserBean.bank_category, "1");
        }

        if (null != authUserBean) {

            // Status 2 enables submit here, but the btnEnbaleClick call below recomputes the
            // button from the current inputs.
            if (authUserBean.getInt(TAuthUserBean.status) == 2) {
                mBtnSubmit.setBackgroundResource(R.drawable.btn_blue_selector);
                mBtnSubmit.setClickable(true);
            }
            //合作 1 银行 ; 2 代理
            if ("1".equals(authUserBean.getString(TAuthUserBean.bank_category)) || "".equals(authUserBean.getString(TAuthUserBean.bank_category))) {
                mWorkfinancialIv.setSelected(true);
                mWorkAgentIv.setSelected(false);
                showView(mWorkfinancialDescLL); //银行类型隐藏or显示
                // Restores the bank type by matching the stored bank_type against each option id.
                // Example: with ids 1, 2, 3 and bank_type "3", position 2 is checked, and because
                // it is the last option the other-type field is shown and filled from
                // bank_type_name.
                for (int i = 0; i < valueModels.size(); i++) {
                    if (String.valueOf(valueModels.get(i).getId()).equals(authUserBean.getString(TAuthUserBean.bank_type))) {
                        //银行 type 类型其他
                        if (String.valueOf(valueModels.get(valueModels.size() - 1).getId()).equals(authUserBean.getString(TAuthUserBean.bank_type))) {
                            showView(mWorkOtherType);
                            mWorkOtherType.setText(authUserBean.getString(TAuthUserBean.bank_type_name));
                        } else {
                            goneView(mWorkOtherType);
                        }
                        // A restored type makes submit clickable at once, though the later
                        // btnEnbaleClick call has the final say.
                        mBtnSubmit.setClickable(true);
                        mWorkfinancialTypeRg.setItemChecked(i);
                    }
                }
            } else if ("2".equals(authUserBean.getString(TAuthUserBean.bank_category))) {
                mWorkAgentIv.setSelected(true);
                mWorkfinancialIv.setSelected(false);
                goneView(mWorkfinancialDescLL);
            }

            // 机构名称
            if (!"".equals(authUserBean.getString(TAuthUserBean.bank_name))) {
                mEtMechanismName.setText(authUserBean.getString(TAuthUserBean.bank_name));
            }

            // 业务部门
            if (!"".equals(authUserBean.getString(TAuthUserBean.stores))) {
                mEtBusinessDepartment.setText(authUserBean.getString(TAuthUserBean.stores));
            }

            btnEnbaleClick();

            // Statuses 0 and 3 unlock the inputs; 1, 4 and 5 lock them; 2 locks them only while
            // recheck_status is 1. Any other value leaves the views as the layout defines them.
            switch (authUserBean.getInt(TAuthUserBean.status)) {
                case 0:
                case 3:
                    setIsEnableClick(true);
                    break;
                case 1:
                    setIsEnableClick(false);
                    break;
                case 2:
                    if (authUserBean.getInt(TAuthUserBean.recheck_status) == 1) {
                        setIsEnableClick(false);
                    } else {
                        setIsEnableClick(true);
                    }
                    break;
                case 4:
                    setIsEnableClick(false);
                    break;
                case 5:
                    setIsEnableClick(false);
                    break;
            }

        } else {
            btnEnbaleClick();
        }
        // This runs after the restore above. It keeps the restored category and either shows
        // bank as selected, unless agent is stored, or, for an approved record not in recheck,
        // opens the update dialog.
        defaultCheck();

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_review_work_msg;
    }

    @Override
    public void initData() {
    }

    /***
     * 如果没有点击过（银行/代理），默认选中银行
     */
    private void defaultCheck() {
        // Bank is made the default category unless agent (2) is stored.
        if (!"2".equals(authUserBean.getString(TAuthUserBean.bank_category))) {
            authUserBean.save(TAuthUserBean.bank_category, "1");
        }
        // While confirmation is pending, the dialog opens as soon as the screen is set up. It is
        // tagged as a category click, so confirming it redraws the category selection.
        if (!mFirstClick && authUserBean != null &&
                authUserBean.getInt(TAuthUserBean.status) == 2 && authUserBean.getInt(TAuthUserBean.recheck_status) != 1) {
            showUpdateDilalog(KClickMechanismType);
        } else {
            mFirstClick = true;
            // Only the bank case is redrawn here; an agent category keeps the state set earlier in
            // setViewsValue.
            if ("1".equals(authUserBean.getString(TAuthUserBean.bank_category))) {
                mWorkAgentIv.setSelected(false);
                mWorkfinancialIv.setSelected(true);
                showView(mWorkfinancialDescLL);
            }

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.img_red_packet: //跳转广告
                Intent intent = new Intent(this, RedEnvelopeDialogActivity.class);
                intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_authstep2.toString());
                startActivity(intent);
                break;

            case R.id.work_msg_submit:
                // If editing was never allowed, nothing on this screen changed, so the bean is
                // passed on without a request.
                if (!mFirstClick) {
                    Intent timeIntent = new Intent(UserReviewWorkMsgActivity.this, UserReviewQualityCertActivity.class);
                    timeIntent.putExtra("auth_user_data", authUserBean);
                    startActivity(timeIntent);
                } else {
                    getDataFromNet();
                }

                break;
            case R.id.work_financial_type_iv: //金融选择
                // The category is saved before the gate, so even when the update dialog opens the
                // bean already holds bank, and confirming draws that saved choice.
                authUserBean.save(TAuthUserBean.bank_category, "1");       //1 银行
                if (!mFirstClick && this.authUserBean != null &&
                        this.authUserBean.getInt(TAuthUserBean.status) == 2 && this.authUserBean.getInt(TAuthUserBean.recheck_status) != 1) {
                    showUpdateDilalog(KClickMechanismType);
                } else {
                    mFirstClick = true;
                    mWorkAgentIv.setSelected(false);
                    mWorkfinancialIv.setSelected(true);
                    showView(mWorkfinancialDescLL);
                }
                btnEnbaleClick();
                break;
            case R.id.work_agent_type_iv: //代理
                // As with the bank option, the bean is updated first, and the dialog, if shown,
                // redraws from it on confirm.
                authUserBean.save(TAuthUserBean.bank_category, "2");       //2 代理商
                if (!mFirstClick && this.authUserBean != null &&
                        this.authUserBean.getInt(TAuthUserBean.status) == 2 && this.authUserBean.getInt(TAuthUserBean.recheck_status) != 1) {
                    showUpdateDilalog(KClickMechanismType);
                } else {
                    mFirstClick = true;
                    mWorkAgentIv.setSelected(true);
                    mWorkfinancialIv.setSelected(false);
                    goneView(mWorkfinancialDescLL);
                }
                btnEnbaleClick();
                break;
        }
    }

    /***
     * 判断当前输入框是否非空
     *
     * @return
     */
    private boolean getAllValueNotNull() {
        // All three must hold: a non-blank institution name, a non-blank department and a valid
        // category selection.
        if (notEmpty(mEtMechanismName.getText().toString().trim()) &&
                notEmpty(mEtBusinessDepartment.getText().toString().trim()) &&
                getGBankDataNotNull()) {
            return true;
        }
        return false;
    }

    private boolean notEmpty(String s) {
        if (s != null && s.length() > 0 && !"".equals(s)) {
            return true;
        } else {
            return false;
        }
    }

    /***
     * RadioGroup是否有选中
     *
     * @return
     */
    private boolean getGBankDataNotNull() {

        // For bank, any checked radio value counts as a selection, the free-text option included.
        // Agent needs no type. Any other category is invalid.
        if ("1".equals(authUserBean.getString(TAuthUserBean.bank_category))) {
            if (mWorkfinancialTypeRg.getCheckedValues() != null&&mWorkfinancialTypeRg.getCheckedValues().size() > 0 ) {
                String bankType = mWorkfinancialTypeRg.getCheckedValues().get(0).trim();

                if ("其他".equals(bankType)) {
                    return true;
                } else {
                    return true;
                }
            } else {
                return false;
            }

        } else if ("2".equals(authUserBean.getString(TAuthUserBean.bank_category))) { // 代理

            return true;

        }
        return false;

    }


    /***
     * 更改提交按钮的状态
     */
    private void btnEnbaleClick() {

        // Blue and clickable when every input is complete, grey and not clickable otherwise.
        if (getAllValueNotNull()) {
            mBtnSubmit.setBackgroundResource(R.drawable.btn_blue_selector);
            mBtnSubmit.setClickable(true);
        } else {
            mBtnSubmit.setBackgroundResource(R.drawable.btn_gray_corners_selector);
            mBtnSubmit.setClickable(false);
        }

    }


    @Override
    public void getDataFromNet() {
        showLoadingDialog();

        // Category and bank type come from the bean, while name, department and the other-type
        // text are read from the views at submit time.
        exeNetworkRequest(KBankTag, NetworkRequestFactory.authUserTwo(authUserBean.getString(TAuthUserBean.bank_category), mEtMechanismName.getText().toString(),
                authUserBean.getString(TAuthUserBean.bank_type), mEtBusinessDepartment.getText().toString(), mWorkOtherType.getText().toString()));
    }

    @Override
    public void onNetworkSuccess(int tag, Object response) {
        // This is the ErrorCodeResponse built in onNetworkResponse for this tag.
        ErrorCodeResponse ecr = (ErrorCodeResponse) response;
        dismissLoadingDialog();

        if (ecr.isSucceed()) {
            showToast("提交成功");
            // Only a successful reply moves on to the next step, carrying the same bean.
            Intent timeIntent = new Intent(UserReviewWorkMsgActivity.this, UserReviewQualityCertActivity.class);
            timeIntent.putExtra("auth_user_data", authUserBean);
            startActivity(timeIntent);
        } else {
            showToast(ecr.getError());
        }
    }

    @Override
    public Object onNetworkResponse(int tag, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());

        // Parsing happens here and its result is handed to onNetworkSuccess. A JSONException is
        // logged and the partly filled response is still returned. Other tags yield null.
        if (tag == KBankTag) {
            ErrorCodeResponse response = new ErrorCodeResponse();
            try {
                JsonParser.parseErrorCode(nr.getText(), response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        }
        return null;
    }

    @Override
    public void onNetworkError(int tag, NetError error) {
        super.onNetworkError(tag, error);
        // Only the submit request clears the loading dialog and shows the error message.
        if (tag == KBankTag) {
            dismissLoadingDialog();
            showToast(error.message());
        }
    }

    /***
     * 设置控件是否可点击
     *
     * @param isEnableClick
     */
    private void setIsEnableClick(boolean isEnableClick) {
        // Locks or unlocks every editable control together. The EditTexts also lose focusability,
        // so a locked field cannot take the cursor.
        mWorkfinancialIv.setClickable(isEnableClick);
        mWorkAgentIv.setClickable(isEnableClick);
        mWorkfinancialTypeRg.setEnabled(isEnableClick);
        mEtMechanismName.setClickable(isEnableClick);
        //设置可编辑
        mEtMechanismName.setFocusable(isEnableClick);
        mEtMechanismName.setFocusableInTouchMode(isEnableClick);

        mEtBusinessDepartment.setClickable(isEnableClick);
        //设置可编辑
        mEtBusinessDepartment.setFocusable(isEnableClick);
        mEtBusinessDepartment.setFocusableInTouchMode(isEnableClick);
    }

    private void showDialog(String strLeft, String strRight, final int type,String text) {
        // The dialog text comes from the caller. A cancel event finishes the activity; other
        // events leave it open.
        mDialog = DialogUtil.getDoubleBtnDialog(this, null, text, strLeft, strRight);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent btn) {
                switch (btn) {
                    case cancel:
                        finish();
                        break;
                }
            }
        });

    }

    private void showUpdateDilalog(final int fromBtnClick) {
        final GlobalDialog mUpDateDialog = DialogUtil.getDoubleBtnDialog(this, null, UpdateContent
                , "点错了", "确定");
        mUpDateDialog.setCanceledOnTouchOutside(false);

        // On confirm, mFirstClick is set before the replayed action, so that action and any focus
        // it causes pass the gates without reopening this dialog. The dialog is dismissed after
        // any button.
        mUpDateDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent btn) {
                switch (btn) {
                    case confirm:
                        mFirstClick = true;
                        switch (fromBtnClick) {
                            case KClickMechanismType: //点击 机构 type
                                if ("1".equals(authUserBean.getString(TAuthUserBean.bank_category))) { //银行
                                    mWorkAgentIv.setSelected(false);
                                    mWorkfinancialIv.setSelected(true);
                                    showView(mWorkfinancialDescLL);
                                } else if ("2".equals(authUserBean.getString(TAuthUserBean.bank_category))) { //代理
                                    mWorkAgentIv.setSelected(true);
                                    mWorkfinancialIv.setSelected(false);
                                    goneView(mWorkfinancialDescLL);
                                }
                                break;

                            case KClickMechanismRg://  银行 Rg
                                // Re-checks the last position the group recorded and saves
                                // bank_type as that position plus one; e.g. position 2 saves "3".
                                // The other-type field shows only when that position is the
                                // group's last child.
                                mWorkfinancialTypeRg.setItemChecked(mWorkfinancialTypeRg.getmLastCheckedPosition());
                                authUserBean.save(TAuthUserBean.bank_type, (mWorkfinancialTypeRg.getmLastCheckedPosition() + 1) + "");
                                if (mWorkfinancialTypeRg.getmLastCheckedPosition() == mWorkfinancialTypeRg.getChildCount() - 1) {
                                    showView(mWorkOtherType);
                                } else {
                                    goneView(mWorkOtherType);
                                }
                                btnEnbaleClick();
                                break;

                            case KClickMechanismName:  //机构名称
                                showSoftInputFromWindow(UserReviewWorkMsgActivity.this, mEtMechanismName);//解决无法选中EditText
                                break;

                            case KClickBusinessDepartment: //业务部门
                                showSoftInputFromWindow(UserReviewWorkMsgActivity.this, mEtBusinessDepartment);
                                break;
                        }
                        break;
                }
                if (mUpDateDialog != null && mUpDateDialog.isShowing()) {
                    mUpDateDialog.dismiss();
                }

            }
        });


    }

    /**
     * 显示键盘
     *
     * @param context
     * @param editText
     */
    public static void showSoftInputFromWindow(Activity context, EditText editText) {
        // Makes the field focusable again and requests focus, then asks the window to keep the
        // soft keyboard visible.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType notify, Object bundle) {
        super.onGlobalNotify(notify, bundle);
        switch (notify) {
            // This is the notify type sent with the ad intent, so a notification of that type
            // hides the ad on this screen.
            case red_authstep2:
                goneView(mIvRedPacket);
                break;
        }
    }
}
