/*
 * Runs the first step of a credit verification flow. The user enters a name, an ID number and a
 * city and supplies three ID photos, and the data is sent to the server before the next step
 * opens. initData loads the stored record into authUserBean, and onNetworkSuccess uses it to fill
 * the form, mark flagged photos, and lock or unlock controls by the record's status. Each photo
 * comes back from a picker through onActivityResult, is resized, written to a cache file and
 * uploaded by getDataFromNet, and the server's reply then replaces the value kept in authUserBean.
 * The mFirstClick flag is shared by every field handler and the submit button, and btnEnbaleClick
 * recomputes whether submit is clickable after each change to the text, the city or a photo value.
 */
package com.ixtetix.app.activity.user.newReview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.CitiesListActivity;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.popup.SelectPhotoPopup;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.userReview.AuthUserBean;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.GroupCityModel;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.model.UnitModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.UploadPicResponse;
import com.ixtetix.app.network.response.userReview.AuthUserResponse;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.hd.activity.base.BaseActivity;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;
import lib.self.network.image.NetworkImageView;
import lib.self.util.bmp.BmpUtil;

import org.json.JSONException;

/**
 * 信用认证第一步页面
 */
public class UserReviewPersonalMsgActivity extends BaseActivity {
    private ImageView mIvHeaderProgress;
    private EditText  mEtName, mEtIdCard;
    private TextView  mTvCity, mBtnSubmit, mTvarning;
    private NetworkImageView mIvIdCardFront, mIvIdCardBack, mIvHandIdCard, mIvRedPacket;
    private LinearLayout llIdCardFront, llIdCardBack, llIdHandCard;
    private TextView txtIdCardFront, txtIdCardBack, txtIdHandCard;
    private GlobalDialog mDialog;
    /**
     * Holds the zone id sent on submit. onNetworkSuccess builds it from the loaded record or from
     * the user's profile, and the city picker's result replaces it. It is null until the record
     * has loaded.
     */
    private GroupCityModel.ChildCityModel city;
    /**
     * False until the user touches an editable control or confirms the re-edit dialog. While it is
     * false, a status 2 record whose recheck_status is not 1 intercepts the first tap with
     * showUpdateDilalog. While it is false, submit also opens the next step without posting
     * anything.
     */
    private boolean mFirstClick;

    /**
     * Request codes for the photo picker. The same values are reused as network ids for the
     * matching upload, so onNetworkSuccess, onNetworkError and clearFailedUpload can tell which
     * photo a reply belongs to.
     */
    private final int KUpLoadIdCardFront = 3;
    private final int KUpLoadIdCardBack = 4;
    private final int KUpLoadIdCardInHand = 5;
    /**
     * Request code for the city picker. It is only used with startActivityForResult and never as a
     * network id.
     */
    private final int KSelectCityRequestCode = 6;

    /**
     * Network ids for the step-one submit and for loading the stored record. They must differ from
     * the upload ids 3 to 5, because onNetworkResponse and onNetworkSuccess treat every other id
     * as a photo upload reply.
     */
    private final int KSubmitAuthOne = 1103;
    private final int KGetAuthUserData = 1104;

    /**
     * Dialog types for showDialog. For the single-button type, confirm only dismisses the dialog.
     * For the double-button type, confirm dials the record's tel and cancel closes the page.
     */
    private final int KSingleBtnType = 1;
    private final int KDoubleBtnType = 2;

    private static final String UpdateContent = "您已认证通过，需要更改此处的信息，重新认证吗？";
    private static final String BackContent = "仅需3步即可完成认证，\n确定放弃？";

    /**
     * Tell showUpdateDilalog which control opened it, so that confirming can resume that control's
     * action.
     */
    private final int KClickCardName = 16;
    private final int KClickCardNo = 17;
    private final int KClickCity = 18;
    private final int KClickCardFront = 19;
    private final int KClickCardBack = 20;
    private final int KClickHandCard = 21;
    /**
     * showDialog type used by the back button: cancel closes the page, and confirm falls into the
     * plain dismiss branch.
     */
    private final int KBackType = 3;

    /**
     * Record loaded by KGetAuthUserData. It is also the working copy that photo values and
     * statuses are written into, and it is passed to the next step. It stays null until the load
     * succeeds.
     */
    private AuthUserBean authUserBean = null;

    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));

        getTitleBar().addImageViewLeft(R.drawable.titlebar_balk_back, new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the record has not loaded, or its status is anything but 0 or 3, back closes
                // the page at once. For status 0 or 3 it first shows a KBackType dialog, and that
                // dialog's cancel button finishes the page.
                if (authUserBean != null) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.status) == 0 || authUserBean.getInt(AuthUserBean
                            .TAuthUserBean.status) == 3)
                        showDialog("放弃", "继续认证", KBackType, BackContent);
                    else{
                        finish();
                    }
                } else
                    finish();
            }
        });
        getTitleBar().addTextViewMid(R.string.review_credit_manager_certification, getResources().getColor(R.color
                .text_333));
    }

    @Override
    public void findViews() {
        mIvHeaderProgress = (ImageView) findViewById(R.id.user_review_iv_header);
        mEtName = (EditText) findViewById(R.id.person_msg_et_name);
        mEtIdCard = (EditText) findViewById(R.id.person_msg_et_idCard);
        mTvCity = (TextView) findViewById(R.id.person_msg_et_city);
        mIvIdCardFront = (NetworkImageView) findViewById(R.id.person_msg_iv_idCardFront);
        mIvIdCardBack = (NetworkImageView) findViewById(R.id.person_msg_iv_idCardBack);
        mIvHandIdCard = (NetworkImageView) findViewById(R.id.person_msg_iv_HandIdCard);
        mBtnSubmit = (TextView) findViewById(R.id.person_msg_submit);
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_red_packet);
        llIdCardFront = (LinearLayout) findViewById(R.id.ll_idCardFront);
        llIdCardBack = (LinearLayout) findViewById(R.id.ll_idCardBack);
        llIdHandCard = (LinearLayout) findViewById(R.id.ll_HandIdCard);
        txtIdCardFront = (TextView) findViewById(R.id.person_msg_txt_idCardFront);
        txtIdCardBack = (TextView) findViewById(R.id.person_msg_txt_idCardBack);
        txtIdHandCard = (TextView) findViewById(R.id.person_msg_txt_HandIdCard);
        mTvarning = (TextView) findViewById(R.id.user_view_tv_warning);
    }

    @Override
    public void setViewsValue() {
        // The red packet icon url comes from SpUser and is only loaded when it is non-empty.
        String  red_icon = SpUser.getInstance().getString("red_icon");
        if(!"".equals(red_icon) && red_icon != null){
            mIvRedPacket.load(red_icon);
        }

        // The badge is shown only when the stored Red_Envelopes entry exists and its red_authstep1
        // value is "0". Otherwise it is gone, and onGlobalNotify hides it later as well.
        RedEnvelopesModel.BegListModel red_Envelopes = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
        if(red_Envelopes != null && "0".equals(red_Envelopes.getRed_authstep1())){
            showView(mIvRedPacket);
        }else{
            goneView(mIvRedPacket);
        }

        mIvHeaderProgress.setImageResource(R.mipmap.user_person_progress);
        // Sends taps on the submit button, the city field, the three photos and the red packet to
        // onClick. The name and ID fields are handled by the focus listeners below instead.
        setOnClickListener(R.id.person_msg_submit);
        setOnClickListener(R.id.person_msg_et_city);
        setOnClickListener(R.id.person_msg_iv_idCardFront);
        setOnClickListener(R.id.person_msg_iv_idCardBack);
        setOnClickListener(R.id.person_msg_iv_HandIdCard);
        setOnClickListener(R.id.img_red_packet);

        // Both text watchers re-run btnEnbaleClick after each edit, so the submit button keeps up
        // with how complete the form is.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnEnbaleClick();
            }
        });

        mEtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnEnbaleClick();
            }
        });

        // Rejects an inserted chunk as a whole if it contains any character from the set.
        // Returning "" drops the insertion and null keeps it. For example, pasting "Li#Ming"
        // inserts nothing, while typing "Li" is accepted. Text already in dest is not checked.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) return "";
                else return null;
            }
        };
        // Only the name field gets this filter. setFilters replaces any filters the field already
        // had, such as a length limit from the layout.
        mEtName.setFilters(new InputFilter[]{filter});
        // 获取焦点
        mEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On a status 2 record whose recheck_status is not 1, the first focus opens the
                // re-edit dialog instead of allowing editing. Any other focus, or a focus after
                // the flag is set, just marks the form as touched.
                if (hasFocus) {
                    if (!mFirstClick && authUserBean != null && authUserBean.getInt(AuthUserBean.TAuthUserBean
                            .status) == 2 && authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) != 1) {
                        showUpdateDilalog(KClickCardName);
                    } else
                        mFirstClick = true;
                }
            }
        });

        mEtIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same gate as the name field, recording KClickCardNo so that confirming refocuses
                // the ID field.
                if (hasFocus) {
                    if (!mFirstClick && authUserBean != null && authUserBean.getInt(AuthUserBean.TAuthUserBean
                            .status) == 2 && authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) != 1) {
                        showUpdateDilalog(KClickCardNo);
                    } else
                        mFirstClick = true;
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_review_person_msg;
    }

    @Override
    public void initData() {
        // Shows the loading state until onNetworkSuccess or onNetworkError settles it.
        setViewState(DecorViewEx.TViewState.loading);
        exeNetworkRequest(KGetAuthUserData, NetworkRequestFactory.getAuthUserData());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent=null;
        switch (v.getId()) {
            case R.id.img_red_packet:
                // Opens the red packet dialog activity and tells it which packet it is with the
                // red_authstep1 type name.
                intent = new Intent(this, RedEnvelopeDialogActivity.class);
                intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_authstep1.toString());
                startActivity(intent);
                break;
            case R.id.person_msg_et_city:  //选择城市
                // Same gate as the focus listeners: the first tap on such a record asks before
                // editing, and later taps go straight to the picker. The picker receives
                // where_from_city 3 and returns its result to onActivityResult under
                // KSelectCityRequestCode.
                if (!mFirstClick && authUserBean != null && authUserBean.getInt(AuthUserBean.TAuthUserBean.status)
                        == 2 && authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) != 1) {
                    showUpdateDilalog(KClickCity);
                } else {
                    mFirstClick = true;
                    intent = new Intent(this, CitiesListActivity.class);
                    intent.putExtra("where_from_city", 3);
                    startActivityForResult(intent, KSelectCityRequestCode);
                }
                break;
            case R.id.person_msg_iv_idCardFront:   //身份证正面
                if (!mFirstClick && authUserBean != null && authUserBean.getInt(AuthUserBean.TAuthUserBean.status)
                        == 2 && authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) != 1) {
                    showUpdateDilalog(KClickCardFront);
                } else {
                    mFirstClick = true;
                    // startSelectPicAct sends this code to SelectPhotoPopup as up_what and also
                    // uses it as the request code.
                    startSelectPicAct(KUpLoadIdCardFront);
                }
                break;
            case R.id.person_msg_iv_idCardBack:   //身份证背面
                if (!mFirstClick && authUserBean != null && authUserBean.getInt(AuthUserBean.TAuthUserBean.status)
                        == 2 && authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) != 1) {
                    showUpdateDilalog(KClickCardBack);
                } else {
                    mFirstClick = true;
                    startSelectPicAct(KUpLoadIdCardBack);
                }
                break;
            case R.id.person_msg_iv_HandIdCard:   //手持身份证
                if (!mFirstClick && authUserBean != null && authUserBean.getInt(AuthUserBean.TAuthUserBean.status)
                        == 2 && authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) != 1) {
                    showUpdateDilalog(KClickHandCard);
                } else {
                    mFirstClick = true;
                    startSelectPicAct(KUpLoadIdCardInHand);
                }
                break;
            case R.id.person_msg_submit:    //提交
                // If nothing was touched there is nothing to resend, so the loaded record goes to
                // the next step unchanged.
                if (!mFirstClick) {
                    intent = new Intent(this, UserReviewWorkMsgActivity.class);
                    intent.putExtra("auth_user_data", authUserBean);
                    startActivity(intent);
                } else {
                    // Posts only when none of the three photo statuses is 2, the value
                    // setErrorImage draws in red. A successful upload resets a flagged status to
                    // 1, so replacing the photo unblocks this check. The photo values sent are
                    // whatever authUserBean holds, which after a successful upload is the server's
                    // reply rather than the local path.
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.identity_img_status) != 2 && authUserBean
                            .getInt(AuthUserBean.TAuthUserBean.identity_end_img_status) != 2 && authUserBean.getInt
                            (AuthUserBean.TAuthUserBean.identity_hand_img_status) != 2) {
                        showLoadingDialog();
                        // city was created in onNetworkSuccess when the record loaded, and the
                        // city picker may have replaced it since.
                        exeNetworkRequest(KSubmitAuthOne, NetworkRequestFactory.authUserOne(mEtName.getText()
                                .toString(), mEtIdCard.getText().toString(), city.getZone_id(), authUserBean
                                .getString(AuthUserBean.TAuthUserBean.identity_img), authUserBean.getString
                                (AuthUserBean.TAuthUserBean.identity_end_img), authUserBean.getString(AuthUserBean
                                .TAuthUserBean.identity_hand_img)));
                    } else {
                        showToast("请更换标红的异常照片再提交");
                    }
                }
                break;
        }
    }

    private void setErrorImage(LinearLayout linearLayout, TextView textView, int status) {
        // Status 2 draws the photo frame and its caption with the red stroke. Any other value
        // restores the white frame and the blue caption.
        if (status == 2) {
            linearLayout.setBackgroundResource(R.drawable.user_review_red_stroke);
            textView.setBackgroundResource(R.drawable.user_review_red_stroke);
        } else {
            linearLayout.setBackgroundResource(R.drawable.white);
            textView.setBackgroundResource(R.drawable.user_review_txt_blue);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave everything as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case KUpLoadIdCardFront:
                    // The local path is stored in the bean right away, so getAllValueNotNull
                    // counts the photo as present during the upload. onNetworkSuccess later swaps
                    // in the server's value, or clearFailedUpload blanks the field if the upload
                    // fails.
                    if (data.getStringExtra("pic_path") == null) {
                        showToast("图片错误");
                        return;
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.identity_img, data.getStringExtra("pic_path"));
                    getDataFromNet(KUpLoadIdCardFront, data.getStringExtra("pic_path"));
                    btnEnbaleClick();
                    break;
                case KUpLoadIdCardBack:
                    if (data.getStringExtra("pic_path") == null) {
                        showToast("图片错误");
                        return;
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.identity_end_img, data.getStringExtra("pic_path"));
                    getDataFromNet(KUpLoadIdCardBack, data.getStringExtra("pic_path"));
                    btnEnbaleClick();
                    break;
                case KUpLoadIdCardInHand:
                    if (data.getStringExtra("pic_path") == null) {
                        showToast("图片错误");
                        return;
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.identity_hand_img, data.getStringExtra("pic_path"));
                    getDataFromNet(KUpLoadIdCardInHand, data.getStringExtra("pic_path"));
                    btnEnbaleClick();
                    break;
                case KSelectCityRequestCode:
                    // Replaces the city object, so the zone id sent on submit becomes the one just
                    // picked.
                    city = (GroupCityModel.ChildCityModel) data.getSerializableExtra("city");
                    mTvCity.setText(city.getZone_name());
                    btnEnbaleClick();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the photo picker with cropping turned off. uploadWhat comes back as requestCode and
     * selects the branch in onActivityResult.
     */
    private void startSelectPicAct(int uploadWhat)    //去相机选择界面
    {
        Intent got = new Intent(this, SelectPhotoPopup.class);
        got.putExtra("pic_need_cut", false);
        got.putExtra("up_what", uploadWhat);
        startActivityForResult(got, uploadWhat);
    }

    /**
     * 点击提交时认证信息填写是否完整
     */
    private boolean getAllValueNotNull() {
        // Null before the record loads, which keeps submit disabled.
        if (authUserBean == null)
            return false;
        // Text fields count as filled only with a non-blank value. Photo fields only need to
        // differ from "", so either a local path or a server value passes.
        return notEmpty(mEtName.getText().toString()) &&
                notEmpty(mEtIdCard.getText().toString()) &&
                notEmpty(mTvCity.getText().toString()) &&
                !"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.identity_img)) &&
                !"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.identity_end_img)) &&
                !"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.identity_hand_img));
    }

    //判断输入框是否为null
    private boolean notEmpty(String str) {
        // Whitespace-only input such as "  " trims to length 0 and counts as empty.
        return str != null && str.trim().length() > 0 && !"".equals(str.trim());
    }

    //按钮是否可用
    private void btnEnbaleClick() {
        // Enabling restores the blue background, and disabling switches to the gray one and stops
        // clicks.
        if (getAllValueNotNull()) {
            mBtnSubmit.setBackgroundResource(R.drawable.btn_blue_selector);
            mBtnSubmit.setClickable(true);
        } else {
            mBtnSubmit.setBackgroundResource(R.drawable.btn_gray_corners_selector);
            mBtnSubmit.setClickable(false);
        }
    }

    //图片上传
    protected void getDataFromNet(int what, String path) {
        // The loading dialog shown here is dismissed in onNetworkSuccess or onNetworkError for the
        // same upload id.
        showLoadingDialog();
        if (what == KUpLoadIdCardFront) {
            // Front and back images are loaded through BmpUtil with the limit 153600, rotated by
            // 90 degrees, and saved as JPEG to a fixed cache file per side. Each new pick of that
            // side therefore overwrites the previous file.
            Bitmap bmp = BmpUtil.rotateBitmap(BmpUtil.loadBitmap(path, 153600), 90, false);   //缩放并且旋转90度
            BmpUtil.save(bmp, CacheUtil.getReviewIDCardUpFile(), Bitmap.CompressFormat.JPEG, 60);
            // uploadPic takes each photo in its own positional slot: the front path goes in the
            // third argument, the back in the fourth and the hand-held photo in the ninth, and the
            // rest are null. The first argument names the field.
            exeNetworkRequest(what, NetworkRequestFactory.uploadPic(User.TUser.i_img.toString(), null, CacheUtil
                    .getReviewIDCardUpFile().getAbsolutePath(), null, null, null, null, null, null, null, null));
        } else if (what == KUpLoadIdCardBack) {
            Bitmap bmp = BmpUtil.rotateBitmap(BmpUtil.loadBitmap(path, 153600), 90, false);   //缩放并且旋转90度
            BmpUtil.save(bmp, CacheUtil.getReviewIdCardDownFile(), Bitmap.CompressFormat.JPEG, 60);
            exeNetworkRequest(what, NetworkRequestFactory.uploadPic(User.TUser.iden_img.toString(), null, null,
                    CacheUtil.getReviewIdCardDownFile().getAbsolutePath(), null, null, null, null, null, null, null));
        } else if (what == KUpLoadIdCardInHand) {
            // The hand-held photo is loaded with the same limit but not rotated.
            Bitmap bmp = BmpUtil.loadBitmap(path, 153600);   //缩放但不旋转
            BmpUtil.save(bmp, CacheUtil.getReviewIdCardInHandFile(), Bitmap.CompressFormat.JPEG, 60);
            exeNetworkRequest(what, NetworkRequestFactory.uploadPic(User.TUser.i_hand_img.toString(), null, null, null,
                    null, null, null, null, CacheUtil.getReviewIdCardInHandFile().getAbsolutePath(), null, null));
        }
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        super.onNetworkError(id, error);
        // A failed record load switches the page to its failed state, from which onRetryClick
        // reloads. Any other failure is a submit or an upload: it closes the loading dialog and
        // shows the error, and for an upload it also blanks the stored local path.
        if (id == KGetAuthUserData) {
            setViewState(DecorViewEx.TViewState.failed);
        } else {
            dismissLoadingDialog();
            showToast(error.message());
            clearFailedUpload(id);
        }
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        // Parses the raw text into the response type for the id. The result is handed on to
        // onNetworkSuccess. A JSON error is only logged, and the object is still returned with
        // whatever had been parsed.
        LogMgr.d(TAG, nr.getText());
        if (KGetAuthUserData == id) {
            AuthUserResponse authUserResponse = new AuthUserResponse();
            try {
                JsonParser.parseUserViewResponse(nr.getText(), authUserResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return authUserResponse;
        } else if (id == KSubmitAuthOne) {
            ErrorCodeResponse authUserOneResponse = new ErrorCodeResponse();
            try {
                JsonParser.parseErrorCode(nr.getText(), authUserOneResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return authUserOneResponse;
        } else {
            // Any id other than the record load and the submit is parsed as a photo upload reply.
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
        if (KGetAuthUserData == id) {
            AuthUserResponse response = (AuthUserResponse) result;
            if (response.isSucceed()) {
                // From here on authUserBean is the page's working copy, and later uploads and
                // submits read and write it.
                authUserBean = response.getData();

                // Name and ID are only written when non-empty. The ID text is taken from the
                // identity_aes field.
                if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.name)))
                    mEtName.setText(authUserBean.getString(AuthUserBean.TAuthUserBean.name));

                if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.identity_aes)))
                    mEtIdCard.setText(authUserBean.getString(AuthUserBean.TAuthUserBean.identity_aes));

                // The warning covers thirteen image statuses, not only the three photos on this
                // page.
                if (getWarningStatus()) {
                    showView(mTvarning);
                } else {
                    goneView(mTvarning);
                }

                // city is rebuilt on every successful load. If zone_name is non-empty it comes
                // from the record's zone; otherwise both id and name come from the zone unit in
                // the user's profile. Either way, submit has a zone id even if the picker is never
                // opened.
                city = new GroupCityModel.ChildCityModel();
                if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.zone_name))) {
                    mTvCity.setText(authUserBean.getString(AuthUserBean.TAuthUserBean.zone_name));
                    city.setZone_id(authUserBean.getString(AuthUserBean.TAuthUserBean.zone_id));
                    city.setZone_name(authUserBean.getString(AuthUserBean.TAuthUserBean.zone_name));
                } else {
                    UnitModel unitModel = SpUser.getInstance().getUserModel().getZone_id();
                    mTvCity.setText(unitModel.getVal());
                    city.setZone_id(unitModel.getId());
                    city.setZone_name(unitModel.getVal());
                }

                // Marks each of the three photos red or normal from its own status value.
                setErrorImage(llIdCardFront, txtIdCardFront, authUserBean.getInt(AuthUserBean.TAuthUserBean
                        .identity_img_status));   //设置身份证正面的异常状态
                setErrorImage(llIdCardBack, txtIdCardBack, authUserBean.getInt(AuthUserBean.TAuthUserBean
                        .identity_end_img_status));   //设置身份证背面的异常状态
                setErrorImage(llIdHandCard, txtIdHandCard, authUserBean.getInt(AuthUserBean.TAuthUserBean
                        .identity_hand_img_status));   //设置手持身份证的异常状态

                // A non-empty image value is loaded from the network; an empty one shows the
                // matching placeholder.
                if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.identity_img)))
                    mIvIdCardFront.load(authUserBean.getString(AuthUserBean.TAuthUserBean.identity_img));
                else mIvIdCardFront.setImageResource(R.mipmap.id_card_front);
                if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.identity_end_img)))
                    mIvIdCardBack.load(authUserBean.getString(AuthUserBean.TAuthUserBean.identity_end_img));
                else mIvIdCardBack.setImageResource(R.mipmap.id_card_back);
                if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.identity_hand_img)))
                    mIvHandIdCard.load(authUserBean.getString(AuthUserBean.TAuthUserBean.identity_hand_img));
                else mIvHandIdCard.setImageResource(R.mipmap.hand_id_card);

                // Runs before the status switch because it depends only on the values just filled
                // in.
                btnEnbaleClick();
                // The status decides what is editable. 0 and 3 unlock city, name, ID and photos.
                // 1, 4 and 5 lock them all. 2 locks name, ID and photos, and the city stays
                // clickable unless recheck_status is 1. Any other value changes nothing. The
                // message dialogs only appear when the record has a name.
                switch (authUserBean.getInt(AuthUserBean.TAuthUserBean.status)) {
                    case 0:
                    case 3:
                        if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.name)))
                            showDialog(null, "确定", KSingleBtnType, authUserBean.getString(AuthUserBean.TAuthUserBean
                                    .text));
                        setIsEnableClick(true);
                        disabledClickNameAndNo(true);
                        break;
                    case 1:
                        if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.name)))
                            showDialog(null, "确定", KSingleBtnType, authUserBean.getString(AuthUserBean.TAuthUserBean
                                    .text));
                        setIsEnableClick(false);
                        disabledClickNameAndNo(false);
                        break;
                    case 2:
                        disabledClickNameAndNo(false);
                        if (authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 1)
                            setIsEnableClick(false);
                        else setIsEnableClick(true);
                        // For status 2, a non-empty recheck_text is shown whenever recheck_status
                        // is 0 or 2. Otherwise the record's text is shown only once per uid,
                        // tracked by a boolean saved in SpOauth under that uid.
                        if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.name))) {
                            if ((authUserBean.getInt(AuthUserBean.TAuthUserBean.recheck_status) == 0 || authUserBean
                                    .getInt(AuthUserBean.TAuthUserBean.recheck_status) == 2) && !"".equals
                                    (authUserBean.getString(AuthUserBean.TAuthUserBean.recheck_text))) {
                                showDialog(null, "确定", KSingleBtnType, authUserBean.getString(AuthUserBean.TAuthUserBean.recheck_text));
                            } else {
                                if (!SpOauth.getInstance().getBoolean(SpOauth.getInstance().getUid())) {
                                    SpOauth.getInstance().save(SpOauth.getInstance().getUid(), true);
                                    showDialog(null, "确定", KSingleBtnType, authUserBean.getString(AuthUserBean.TAuthUserBean.text));
                                }
                            }
                        }
                        break;
                    // Status 4 uses the two-button dialog: confirm dials the record's tel and
                    // cancel closes the page.
                    case 4:
                        if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.name)))
                            showDialog("返回", "拨打", KDoubleBtnType, authUserBean.getString(AuthUserBean.TAuthUserBean
                                    .text));
                        setIsEnableClick(false);
                        disabledClickNameAndNo(false);
                        break;
                    case 5:
                        if (!"".equals(authUserBean.getString(AuthUserBean.TAuthUserBean.name)))
                            showDialog(null, "确定", KSingleBtnType, authUserBean.getString(AuthUserBean.TAuthUserBean
                                    .text));
                        setIsEnableClick(false);
                        disabledClickNameAndNo(false);
                        break;
                }
                setViewState(DecorViewEx.TViewState.normal);
            } else {
                setViewState(DecorViewEx.TViewState.failed);
            }
        } else if (id == KSubmitAuthOne) {
            // On success the next step opens with the bean, which now carries the server's image
            // values.
            dismissLoadingDialog();
            ErrorCodeResponse response = (ErrorCodeResponse) result;
            if (response.isSucceed()) {
                showToast("提交成功");
                Intent intent = new Intent(this, UserReviewWorkMsgActivity.class);
                intent.putExtra("auth_user_data", authUserBean);
                startActivity(intent);
            } else showToast(response.getError());
        } else {
            UploadPicResponse response = (UploadPicResponse) result;
            if (response.isSucceed()) {
                // On a successful upload, a photo flagged with status 2 is reset to 1 and
                // unmarked. The server's value then replaces the local path in the bean, and the
                // preview is decoded from the cache file just uploaded rather than fetched again.
                if (id == KUpLoadIdCardFront) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.identity_img_status) == 2) {
                        authUserBean.save(AuthUserBean.TAuthUserBean.identity_img_status, 1); // 替换过图片后回复正常状态
                        setErrorImage(llIdCardFront, txtIdCardFront, 1);
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.identity_img, response.getData());
                    mIvIdCardFront.setImageBitmap(BitmapFactory.decodeFile(CacheUtil.getReviewIDCardUpFile()
                            .getAbsolutePath()));
                } else if (id == KUpLoadIdCardBack) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.identity_end_img_status) == 2) {
                        setErrorImage(llIdCardBack, txtIdCardBack, 1);
                        authUserBean.save(AuthUserBean.TAuthUserBean.identity_end_img_status, 1); // 替换过图片后回复正常状态
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.identity_end_img, response.getData());
                    mIvIdCardBack.setImageBitmap(BitmapFactory.decodeFile(CacheUtil.getReviewIdCardDownFile()
                            .getAbsolutePath()));
                } else if (id == KUpLoadIdCardInHand) {
                    if (authUserBean.getInt(AuthUserBean.TAuthUserBean.identity_hand_img_status) == 2) {
                        setErrorImage(llIdHandCard, txtIdHandCard, 1);
                        authUserBean.save(AuthUserBean.TAuthUserBean.identity_hand_img_status, 1); // 替换过图片后回复正常状态
                    }
                    authUserBean.save(AuthUserBean.TAuthUserBean.identity_hand_img, response.getData());
                    mIvHandIdCard.setImageBitmap(BitmapFactory.decodeFile(CacheUtil.getReviewIdCardInHandFile()
                            .getAbsolutePath()));
                }
                dismissLoadingDialog();
            } else {
                // A rejected upload shows no message here. The field is blanked, so the user must
                // pick the photo again.
                dismissLoadingDialog();
                clearFailedUpload(id);
            }
        }
    }

    /**
     * A failed upload drops the local path stored in onActivityResult, so it is never submitted
     * as the photo value.
     */
    private void clearFailedUpload(int id) {
        // Only the three upload ids blank a field. Any other id, such as the submit, returns
        // before btnEnbaleClick runs.
        if (id == KUpLoadIdCardFront)
            authUserBean.save(AuthUserBean.TAuthUserBean.identity_img, "");
        else if (id == KUpLoadIdCardBack)
            authUserBean.save(AuthUserBean.TAuthUserBean.identity_end_img, "");
        else if (id == KUpLoadIdCardInHand)
            authUserBean.save(AuthUserBean.TAuthUserBean.identity_hand_img, "");
        else return;
        // A blank photo makes getAllValueNotNull false, so submit turns gray again.
        btnEnbaleClick();
    }

    private void showDialog(String strLeft, String strRight, final int type, String text) {
        // Each call replaces mDialog, so onPause only dismisses the most recent status dialog.
        mDialog = DialogUtil.getDoubleBtnDialog(UserReviewPersonalMsgActivity.this, null, text, strLeft, strRight);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                switch (event) {
                    case confirm:
                        // Only the double-button type dials on confirm; the single-button and back
                        // types just dismiss.
                        if (type == KDoubleBtnType) {
                            Utils.call(authUserBean.getString(AuthUserBean.TAuthUserBean.tel));
                        } else {
                            if (mDialog != null && mDialog.isShowing())
                                mDialog.dismiss();
                        }
                        break;
                    case cancel:
                        // Cancel closes the page for the double-button and back types. For the
                        // single-button type the cancel event is ignored.
                        if (type == KDoubleBtnType)
                            finish();
                        else if(type == KBackType)
                            finish();
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page closes the status dialog. The re-edit dialog from showUpdateDilalog is
        // not kept in a field and is not closed here.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Confirming sets mFirstClick, so later taps skip this dialog, and then resumes the action of
     * the control given by fromBtnClick. Cancelling leaves mFirstClick false, so the next tap asks
     * again. The dialog is dismissed after any event.
     */
    private void showUpdateDilalog(final int fromBtnClick) {  //再次修改身份信息提示
        final GlobalDialog mUpDateDialog = DialogUtil.getDoubleBtnDialog(UserReviewPersonalMsgActivity.this, null,
                UpdateContent, "点错了", "确定");
        mUpDateDialog.setCanceledOnTouchOutside(false);
        mUpDateDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                switch (event) {
                    case confirm:
                        mFirstClick = true;
                        switch (fromBtnClick) {
                            case KClickCardName:
                                // For status 2 the name and ID fields were made non-focusable, so
                                // showSoftInputFromWindow turns focus back on before requesting
                                // it.
                                showSoftInputFromWindow(UserReviewPersonalMsgActivity.this, mEtName);
                                break;
                            case KClickCardNo:
                                showSoftInputFromWindow(UserReviewPersonalMsgActivity.this, mEtIdCard);
                                break;
                            case KClickCity:
                                Intent intent = new Intent(UserReviewPersonalMsgActivity.this, CitiesListActivity.class);
                                intent.putExtra("where_from_city", 3);
                                startActivityForResult(intent, KSelectCityRequestCode);
                                break;
                            case KClickCardFront:
                                startSelectPicAct(KUpLoadIdCardFront);
                                break;
                            case KClickCardBack:
                                startSelectPicAct(KUpLoadIdCardBack);
                                break;
                            case KClickHandCard:
                                startSelectPicAct(KUpLoadIdCardInHand);
                                break;
                        }
                        break;
                }
                if (mUpDateDialog != null && mUpDateDialog.isShowing())
                    mUpDateDialog.dismiss();
            }
        });
    }

    private void setIsEnableClick(boolean isEnableClick) {
        // Covers only the city field; name, ID and photos are handled by disabledClickNameAndNo.
        mTvCity.setClickable(isEnableClick);
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Focus is enabled first because requestFocus does nothing on a view that cannot take
        // focus. The window is then asked to keep the keyboard visible.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void disabledClickNameAndNo(boolean isEnableClick) {
        // false blocks taps and focus on name and ID and taps on the three photos; true allows all
        // of them again.
        mEtName.setClickable(isEnableClick);
        mEtName.setFocusable(isEnableClick);
        mEtName.setFocusableInTouchMode(isEnableClick);

        mEtIdCard.setClickable(isEnableClick);
        mEtIdCard.setFocusable(isEnableClick);
        mEtIdCard.setFocusableInTouchMode(isEnableClick);

        mIvIdCardFront.setClickable(isEnableClick);
        mIvIdCardBack.setClickable(isEnableClick);
        mIvHandIdCard.setClickable(isEnableClick);
    }

    @Override
    public boolean onRetryClick() {
        // When the base class does not handle the retry, the record is reloaded behind the loading
        // state. The retry is reported as handled in both cases.
        if (!super.onRetryClick()) {
            setViewState(DecorViewEx.TViewState.loading);
            exeNetworkRequest(KGetAuthUserData, NetworkRequestFactory.getAuthUserData());
        }

        return true;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        switch (type) {
            // Hides the red packet when a red_authstep1 notification arrives, the same type the
            // badge's click sends to the dialog.
            case red_authstep1:
                goneView(mIvRedPacket);
                break;
        }
    }

    /**
     * 任何一张照片异常，都需要进行提示
     */
    private boolean getWarningStatus() {
        // Checks thirteen image statuses of the record, including ones for later steps. The
        // warning therefore shows on this page even when only a later photo has status 2.
        return authUserBean.getInt(AuthUserBean.TAuthUserBean.identity_img_status) == 2 ||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.identity_end_img_status) == 2 ||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.identity_hand_img_status) == 2 ||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.prove_img_status) == 2 ||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.group_img_status) == 2 ||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_license_img_status) == 2 ||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_plate_img_status) == 2 ||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.financial_legality_promise_img_status) == 2 ||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.agent_license_img_status) == 2 ||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.agent_plate_img_status) == 2 ||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.agent_company_license_img_status) == 2 ||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.agent_company_plate_img_status) == 2||
                authUserBean.getInt(AuthUserBean.TAuthUserBean.agent_legality_promise_img_status) == 2;
    }
}
