/*
 * Shows one pending loan order, looked up by the "oid" intent extra, and lets the user grab it.
 * requestType picks the request that getDataFromNet sends. The same constants tag each request, so
 * onNetworkResponse parses the reply into the matching response type and onNetworkSuccess either
 * builds the page or reacts to the grab result. A detail reply fills the header card, three info
 * sections chosen by company type, the credit-score arc, an optional voice-record row and the
 * footer button; tapping that button runs identity and coupon checks before a grab request goes
 * out. The grab reply's code selects a follow-up dialog, and audio is cached under the order id
 * and played through one MediaPlayer that onDestroy releases.
 */
package com.ixtetix.app.activity.order;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.LogMgr;
import lib.self.network.image.NetworkImageView;
import lib.self.ex.decor.DecorViewEx;
import lib.self.utils.NumberUtil;
import lib.self.util.view.LayoutUtil;
import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.ApiResponse;
import com.ixtetix.app.api.response.OrderDetailResponse;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.order.OrderInTimeDetialData;
import com.ixtetix.app.bean.order.OrderInTimeDetialData.TOrderInTimeDetialData;
import com.ixtetix.app.dialog.CommonDialog;
import com.ixtetix.app.dialog.TipDialog;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.TextViewUtils;
import com.ixtetix.app.views.RecordView;
import lib.hd.activity.base.BaseActivity;
import lib.hd.bean.Unit.TUnit;
import lib.hd.notify.GlobalNotifier;
import lib.hd.view.ZhiMaArcView;

import java.io.File;

import org.json.JSONException;
import lib.hd.network.response.BaseResponse;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

/**
 * 待处理订单详情
 */
public class OrderInTimeDetialActivity extends BaseActivity {
    /**
     * Tags for the three requests; the response callbacks branch on the same values. requestType
     * is not set before the first getDataFromNet, so its int default of 0 makes that first call a
     * detail fetch.
     */
    private final int requestTypeDetail = 0;
    private final int requestTypeRefresh = 1;
    /**
     * Package-visible, unlike the other two tags. getDataFromNet sends every request that is
     * neither detail nor refresh under this tag, and onNetworkResponse parses any flag other than
     * detail or refresh as an ApiResponse.
     */
    final int requestTypeSubmit = 2;
    private final String zeroValue = "0";
    private final String enabledValue = "1";
    /**
     * addFooterButton makes the grab button clickable only when orderStatus equals this "0"; any
     * other status id leaves it grey with no click listener.
     */
    private final String disabledValue = "0";
    private String orderId;
    /**
     * Id of the status unit from the detail reply, kept as a string for the comparison in
     * addFooterButton.
     */
    private String orderStatus;

    private TextView part2TitleText;
    /**
     * Views of the voice row, set by addRecordHeader; they stay null when the order has no audio
     * URL and the row is never built.
     */
    TextView playRecordText;
    TextView commLineText;
    TextView playTimeText;
    TextView zhimaPointText;
    private TextView zhimaInfoText;
    private View zhimaLayout;
    private ZhiMaArcView zhimaArcView;
    private TextView zhimaNoProvideText;
    RecordView recordView;

    private LinearLayout headerLayout, part1Layout, part2Layout, part3Layout, footerLayout;

    /**
     * Order fields copied from the detail reply in onNetworkSuccess; they stay null until that
     * reply succeeds with data.
     */
    String username;
    String remark;
    String useCompany;
    Double money;
    Integer month,companyType;
    /**
     * Chooses what getDataFromNet sends: 0 fetches detail, 1 sends nothing, and any other value
     * sends a grab. onClick sets it to requestTypeSubmit.
     */
    int requestType;
    private String buttonText;
    /**
     * Duration string from audio_tlen. addRecordHeader parses it with Integer.valueOf, so any
     * non-empty value must be a whole number of seconds.
     */
    String audioLength;
    private String audioUrl;

    MediaPlayer mediaPlayer;
    Handler responseHandler;
    boolean isReady;
    /**
     * Set to orderId plus ".amr" after a detail reply. downloadAudio and isAudioCached both build
     * the cache path from it, so neither may run before that.
     */
    String audioFileName;
    int playedSeconds;
    /**
     * Set by isAudioCached to the expected cache file, whether or not that file exists.
     */
    File audioFile;

    /**
     * A grab reply with code 1000 checks this to take one coupon off the stored count; initData
     * resets it to false.
     */
    boolean freeCouponUsed;//免单券是否被用

    /**
     * Filled from is_free in the detail reply. While it is true, tapping the button sends the grab
     * request at once, with no coupon or confirm dialog.
     */
    private boolean isFree;//免单标记

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_info;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_get_order_detail);
    }

    /**
     * getDataFromNet runs first, while requestType still holds 0, so it starts the detail fetch;
     * the flags and the MediaPlayer are set up after that call returns.
     */
    @Override
    public void initData() {
        getDataFromNet();
        setBackgroundColor(Color.WHITE);
        isFree = false;
        freeCouponUsed=false;
        isReady = true;
        mediaPlayer = new MediaPlayer();
        responseHandler = new ResponseHandler(this);
    }

    @Override
    public void findViews() {
        headerLayout = (LinearLayout) findViewById(R.id.order_info_layout_header);
        part1Layout = (LinearLayout) findViewById(R.id.order_info_layout_part1);
        part2Layout = (LinearLayout) findViewById(R.id.order_info_layout_part2);
        part3Layout = (LinearLayout) findViewById(R.id.order_info_layout_part3);
        footerLayout = (LinearLayout) findViewById(R.id.order_info_layout_footer);
        part2TitleText = (TextView) findViewById(R.id.order_info_tv_part2);
        zhimaPointText= (TextView) findViewById(R.id.zhima_tv_point);
        zhimaInfoText= (TextView) findViewById(R.id.zhima_tv_info);
        zhimaLayout=findViewById(R.id.zhima_layout);
        zhimaArcView= (ZhiMaArcView) findViewById(R.id.zhima_arc);
        zhimaNoProvideText= (TextView) findViewById(R.id.zhima_tv_no_provide);
    }

    @Override
    public void setViewsValue() {

    }

    /**
     * Only the grab button is handled. The checks run in order: identity verification first, then
     * the order's free flag, then the user's coupon count, so an unverified user never reaches a
     * coupon or confirm dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_common_submit_btn:
                if (App.getAppUser().getStatus() != User.TCheckStatus.pass) {
                     CommonDialog mDialog = createDialog("您还未实名认证！实名认证后才能抢单哦~", "实名认证", "以后再说");
                     mDialog.setOnDialogClickListener(new UserInfoSubmitListener(this));
                     mDialog.show();
                } else {
                    if(isFree){
                        requestType = requestTypeSubmit;
                        getDataFromNet();
                    }
                    else {
                        // For example, a stored free count of 2 shows a dialog offering the 2
                        // coupons. A count of 0 or less falls through to the plain confirm dialog,
                        // which warns that one customer chance will be deducted.
                        if (App.getAppUser().getInt(TUser.free) > 0) {//还有免单券,弹出提示
                            CommonDialog mDialog = createDialog("您有“免单券" + App.getAppUser().getString(TUser.free) + "张”礼券，可使用该礼券抢单", "使用免单券", "使用卡包");
                            mDialog.setOnDialogClickListener(new CouponSubmitListener(this));
                            mDialog.show();
                            // Tapping outside no longer closes the coupon dialog, so the user has
                            // to choose one of its two buttons.
                            mDialog.setCanceledOnTouchOutside(false);
                        } else {
                            CommonDialog mDialog = createDialog("抢单后将从您的会员包中扣除1次获客机会，是否确定要抢单？", "确定", "取消");
                            mDialog.setOnDialogClickListener(new GrabOrderConfirmListener(this));
                            mDialog.show();
                        }
                    }
                }
                // Logged on every tap of the grab button, including taps that only lead to the
                // verification prompt.
                onEvent("OrderPageSeckillAmount");
                break;
            default:
                break;
        }
    }


    /**
     * Three cases. Detail puts the page in its loading state and fetches the order named by the
     * "oid" extra. Refresh sends nothing. Any other value shows a loading dialog and sends the
     * grab request for the same order id.
     */
    @Override
    public void getDataFromNet() {
        if (requestType == requestTypeDetail) {
            setViewState(DecorViewEx.TViewState.loading);
            exeNetworkRequest(requestType, NetworkRequestFactory.newOrderInTimeDetail(getIntent().getStringExtra("oid")));
        } else if (requestType != requestTypeRefresh) {
            showLoadingDialog();
            // The task is tagged requestTypeSubmit whatever requestType holds, so the response and
            // success handlers treat its reply as a ApiResponse.
            exeNetworkRequest(requestTypeSubmit, NetworkRequestFactory.getOrder(getIntent().getStringExtra("oid"), 0));//准备抢单
        }
    }

    /**
     * The base class gets the first chance. getDataFromNet runs again, with whatever requestType
     * holds, only if the base class reports the retry as unhandled, and the base result is
     * returned unchanged.
     */
    @Override
    public boolean onRetryClick() {
        boolean handled = super.onRetryClick();
        if (!handled) {
            getDataFromNet();
        }
        return handled;
    }

    /**
     * Parses the raw reply text into a type picked by flag: OrderDetailResponse for detail,
     * BaseResponse for refresh, and ApiResponse for anything else. A JSONException is only logged
     * and the bean is still returned, so onNetworkSuccess always receives an object and decides by
     * isSucceed or getCode.
     */
    @Override
    public Object onNetworkResponse(int flag, NetworkResponse nr) {
        String json = nr.getText();
        BaseResponse bean;
        if (flag == requestTypeDetail) {
            OrderDetailResponse detailResponse = new OrderDetailResponse();
            bean = detailResponse;
            try {
                JsonParser.parse(json, detailResponse);
            } catch (JSONException e) {
                LogMgr.error(TAG,e);
            }
        }
        else if(flag==requestTypeRefresh) {
            bean = new BaseResponse();
            try {
                JsonParser.parse(json, bean);
            } catch (JSONException e) {
                LogMgr.debug(TAG,e);
            }
        }
        else {
            ApiResponse grabResponse = new ApiResponse();
            bean = grabResponse;
            try {
                JsonParser.parse(json, grabResponse);
            } catch (JSONException e) {
                LogMgr.debug(TAG,e);
            }
        }
        return bean;
    }

    /**
     * Maps the score to a label by range; for example, 620 falls in the 600 to 650 band and shows
     * 信用良好 (good). A score outside 350 to 950, such as 300, matches no band and leaves the label
     * unchanged, but the arc still takes the score as progress and starts animating.
     */
    private void showCreditLevel(int score) {
        if (score >= 350 && score <= 550)
            zhimaInfoText.setText("信用较差");
        else if (score > 550 && score <= 600) {
            zhimaInfoText.setText("信用中等");
        } else if (score > 600 && score <= 650) {
            zhimaInfoText.setText("信用良好");
        } else if (score > 650 && score <= 700) {
            zhimaInfoText.setText("信用优秀");
        } else if(score > 700 && score <= 950){
            zhimaInfoText.setText("信用极好");
        }
        zhimaArcView.setProgress(score);
        zhimaArcView.setOnChangeTextCallBack(new ScoreChangeListener(this,score));
        zhimaArcView.start();
    }

    /**
     * Dispatches on flag. For a detail reply the page leaves the loading state before isSucceed is
     * checked, so a failed or empty reply shows the layout with no rows added. A refresh reply
     * notifies the order list. Every other flag is a grab reply.
     */
    @Override
    public void onNetworkSuccess(int flag, Object json) {
        if (flag == requestTypeDetail) {
            setViewState(DecorViewEx.TViewState.normal);
            OrderDetailResponse result = (OrderDetailResponse) json;
            if (result.isSucceed()) {
                OrderInTimeDetialData data = result.getData();
                if (data != null) {
                    // status and type are nested units whose id field carries the value; it is
                    // read as a string for status and as an int for the company type.
                    orderStatus=data.getUnit(TOrderInTimeDetialData.status).getString(TUnit.id);
                    username = data.getVal(TOrderInTimeDetialData.username);
                    money = data.getDouble(TOrderInTimeDetialData.money);
                    month = data.getInt(TOrderInTimeDetialData.month);
                    useCompany = data.getVal(TOrderInTimeDetialData.use_company);
                    companyType=data.getUnit(TOrderInTimeDetialData.type).getInt(TUnit.id);
                    isFree = data.getBoolean(TOrderInTimeDetialData.is_free);
                    buttonText = data.getString(TOrderInTimeDetialData.button_text);
                    audioLength = data.getString(TOrderInTimeDetialData.audio_tlen);
                    audioUrl = data.getString(TOrderInTimeDetialData.audio_url);
                    orderId = data.getString(TOrderInTimeDetialData.id);

                    // A score of 0 means none was supplied: the "not provided" text shows and the
                    // arc layout is gone. Any other value, for example 680, shows the arc, and
                    // showCreditLevel labels it 信用优秀 (excellent).
                    int score=data.getInt(TOrderInTimeDetialData.zmxy_score);
                    if(score==0) {
                        showView(zhimaNoProvideText);
                        goneView(zhimaLayout);
                    }
                    else {
                        goneView(zhimaNoProvideText);
                        showView(zhimaLayout);
                        showCreditLevel(data.getInt(TOrderInTimeDetialData.zmxy_score));
                    }

                    // For example, order id 1024 gives 1024.amr, the name the recording is
                    // downloaded to and looked up under.
                    audioFileName = orderId + ".amr";
                    // Type 2 (business loan, per the inline note) fills business fields: part 2 is
                    // retitled 企业信息 and both bank-flow values are shown as plain numbers. Other
                    // types fill personal fields, where salary_bank_public is shown as money under
                    // monthly income and salary_bank_private as the pay method.
                    if(companyType==2) {//经营贷
                        addInfoItem(part1Layout, "婚姻状况", data.getVal(TOrderInTimeDetialData.marriage));
                        addInfoItem(part1Layout, "有无贷款成功记录", data.getVal(TOrderInTimeDetialData.has_loan));

                        addInfoItem(part2Layout, "企业实际经营所在地", data.getVal(TOrderInTimeDetialData.city_name));
                        addInfoItem(part2Layout, "企业类型", data.getVal(TOrderInTimeDetialData.use_company_name));
                        addInfoItem(part2Layout, "负债情况", data.getVal(TOrderInTimeDetialData.has_debt));
                        addInfoItem(part2Layout, "公司行业", data.getVal(TOrderInTimeDetialData.industry));

                        addInfoItem(part3Layout, "名下房产", data.getVal(TOrderInTimeDetialData.house_type));
                        addInfoItem(part3Layout,"名下车产",data.getVal(TOrderInTimeDetialData.car_type));
                        addFormattedInfoItem(part3Layout,"每月银行对私流水",data.getVal(TOrderInTimeDetialData.salary_bank_private),false);
                        addFormattedInfoItem(part3Layout,"每月银行对公流水",data.getVal(TOrderInTimeDetialData.salary_bank_public),false);
                        addInfoItem(part3Layout,"营业执照",data.getVal(TOrderInTimeDetialData.work_license)+getString(R.string.order_month));

                        part2TitleText.setText("企业信息");

                    } else {
                        addInfoItem(part1Layout, "出生年月", data.getVal(TOrderInTimeDetialData.birth));
                        addInfoItem(part1Layout, "婚姻状况", data.getVal(TOrderInTimeDetialData.marriage));

                        addInfoItem(part2Layout, "工作所在城市", data.getVal(TOrderInTimeDetialData.city_name));
                        addInfoItem(part2Layout, "职业身份", data.getVal(TOrderInTimeDetialData.profession));
                        addFormattedInfoItem(part2Layout, "月收入", data.getVal(TOrderInTimeDetialData.salary_bank_public), true);
                        addInfoItem(part2Layout, "工资发放形式", data.getVal(TOrderInTimeDetialData.salary_bank_private));
                        addInfoItem(part2Layout, "公司工作时间", data.getVal(TOrderInTimeDetialData.work_license) + getString(R.string.order_month));

                        addInfoItem(part3Layout, "是否有信用卡", data.getVal(TOrderInTimeDetialData.credit_card));
                        addInfoItem(part3Layout, "名下房产", data.getVal(TOrderInTimeDetialData.house_type));
                        addInfoItem(part3Layout, "名下车产", data.getVal(TOrderInTimeDetialData.car_type));
                        addInfoItem(part3Layout, "有无连续半年以上缴纳公积金", data.getVal(TOrderInTimeDetialData.is_fund));
                        addInfoItem(part3Layout, "有无连续半年以上缴纳社保", data.getVal(TOrderInTimeDetialData.is_security));
                    }

                    // Rows are appended with addView, not replaced, so the call order sets the
                    // display order; in the header, the user card comes before the record row.
                    addFooterButton(footerLayout,orderStatus);
                    // The arguments follow addUserCard's parameter order: username, company-type
                    // name, amount, months, creation time, mobile, and use_company, which
                    // addUserCard loads as the icon image.
                    addUserCard(headerLayout,
                            data.getVal(TOrderInTimeDetialData.username),
                            data.getVal(TOrderInTimeDetialData.use_company_name),
                            data.getDouble(TOrderInTimeDetialData.money),
                            data.getInt(TOrderInTimeDetialData.month),
                            data.getVal(TOrderInTimeDetialData.c_time),
                            data.getVal(TOrderInTimeDetialData.mobile),
                            data.getVal(TOrderInTimeDetialData.use_company),
                            companyType);

                    // An empty audioUrl means there is no recording, so the record row and its
                    // views are never created.
                    if (!audioUrl.isEmpty()) {//有语音
                        addRecordHeader(headerLayout, audioLength, audioUrl);
                    }
                    autoFitAll(part1Layout);
                    autoFitAll(part2Layout);
                    autoFitAll(part3Layout);
                    autoFitAll(footerLayout);
                    autoFitAll(headerLayout);

                }
            }
        } else if (flag == requestTypeRefresh) {//刷新订单
            // A successful refresh publishes order_list_refresh to listeners; a failure only shows
            // the server's error text.
            BaseResponse result = (BaseResponse) json;
            if (result.isSucceed()) {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_list_refresh);
            } else {
                showToast(result.getError());
            }
        } else {//准备抢单
            // Closes the loading dialog that getDataFromNet opened, before any result dialog
            // appears.
            dismissLoadingDialog();
            ApiResponse result = (ApiResponse) json;
            // The reply code picks the follow-up. Every listed code uses the server's error text
            // as the dialog message, while any unlisted code gets a fixed failure message with a
            // support number.
            switch (result.getCode()) {
                case 1000://抢到，通知列表刷新
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_refresh);
                    // The coupon count drops only after a confirmed grab: for example, a stored
                    // free count of 3 is saved as 2, and App.saveUser persists the user.
                    if(freeCouponUsed){
                        App.getAppUser().save(TUser.free, App.getAppUser().getInt(TUser.free) - 1);
                        App.saveUser();
                    }
                    CommonDialog mDialog = createDialog(result.getError(), "联系客户", "稍后联系");
                    mDialog.setOnDialogClickListener(new ContactServiceListener(this,result));
                    mDialog.show();
                    break;
                // Codes 7001, 7002 and 7008 share one recharge dialog.
                case 7001://充值，续费
                case 7002:
                case 7008:
                     mDialog = createDialog(result.getError(), "现在去充值", "以后再说");
                    mDialog.setOnDialogClickListener(new RechargeListener(this));
                    mDialog.show();
                    break;
                case 7005:
                    mDialog = createDialog(result.getError(), "复核信息", "以后再说");
                    mDialog.setOnDialogClickListener(new VerifyInfoListener(this));
                    mDialog.show();
                    break;
                // 7004 shows a tip dialog with no listener attached, while 7006 below shows the
                // same tip with CloseDialogListener attached.
                case 7004://订单关闭
                    TipDialog closeDialog = new TipDialog(this);
                    closeDialog.setButtonText(R.string.order_close);
                    closeDialog.setContent(result.getError());
                    closeDialog.show();
                    break;
                case 7000:
                    mDialog = createDialog(result.getError(), "完成任务", "以后再说");
                    mDialog.setOnDialogClickListener(new CompleteTaskListener(this));
                    mDialog.show();
                    break;
                case 7006:
                    TipDialog closeDialog1 = new TipDialog(this);
                    closeDialog1.setButtonText(R.string.order_close);
                    closeDialog1.setContent(result.getError());
                    closeDialog1.setOnDialogClickListener(new CloseDialogListener(this));
                    closeDialog1.show();
                    break;
                default:
                    mDialog = createDialog("抢单失败，请联系客服400-0000-000", "联系客服", "以后再说");
                    mDialog.setOnDialogClickListener(new GrabOrderFailListener(this));
                    mDialog.show();
                    break;
            }
        }
    }

    /**
     * Only a detail failure moves the page to the failed state; grab and refresh failures are left
     * to the base class.
     */
    @Override
    public void onNetworkError(int flag, NetError error) {
        super.onNetworkError(flag, error);
        if (flag == requestTypeDetail) setViewState(DecorViewEx.TViewState.failed);
    }

    public void onHttpTaskAborted(int flag) {
        if (flag == requestTypeDetail) setViewState(DecorViewEx.TViewState.failed);
    }


    /**
     * The null check covers a destroy that happens before initData has created the player.
     */
    @Override
    protected void onDestroy() {
        // Playback is stopped if it is running at destroy time, and the player is always released.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Builds a CommonDialog without showing it. The confirm text becomes the positive button and
     * cancle the negative one, so callers pass confirm before cancel.
     */
    private CommonDialog createDialog(String msg, String confirm, String cancle) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContent(msg);
        dialog.setNegativeText(cancle);
        dialog.setPositiveText(confirm);
        return dialog;
    }

    /**
     * The row is inflated with no parent, so its layout params come from addView: -1 and -2 are
     * MATCH_PARENT width and WRAP_CONTENT height.
     */
    private void addInfoItem(LinearLayout layout, String name, String value) {
        View itemView = getLayoutInflater().inflate(R.layout.order_info_item, null);
        ((TextView) itemView.findViewById(R.id.order_info_item_title)).setText(name);
        ((TextView) itemView.findViewById(R.id.order_info_item_content)).setText(value);
        layout.addView(itemView, LayoutUtil.getLinearParams(-1, -2));
    }

    /**
     * Builds the same row as addInfoItem, but passes the value through TextViewUtils: setMoney
     * when the flag is true and setNum when it is false.
     */
    private void addFormattedInfoItem(LinearLayout layout, String name, String value, boolean true4_money_false4_num) {
        View itemView = getLayoutInflater().inflate(R.layout.order_info_item, null);
        ((TextView) itemView.findViewById(R.id.order_info_item_title)).setText(name);
        TextView tv = (TextView) itemView.findViewById(R.id.order_info_item_content);
        if (true4_money_false4_num)
            TextViewUtils.setMoney(tv, value);
        else TextViewUtils.setNum(tv, value);
        layout.addView(itemView, LayoutUtil.getLinearParams(-1, -2));
    }

    /**
     * flag is the order status id. With "0" the button gets this activity as its click listener
     * and the orange selector; otherwise it gets a grey background and no listener. Its label is
     * buttonText from the detail reply.
     */
    private void addFooterButton(LinearLayout layout, String flag) {
        View itemView = getLayoutInflater().inflate(R.layout.get_order_detial_footer, null);
        TextView btn = (TextView) itemView.findViewById(R.id.order_common_submit_btn);
        btn.setText(buttonText);
        if (disabledValue.equals(flag)){
            btn.setOnClickListener(this);
            btn.setBackgroundResource(R.drawable.btn_orange_selector);
        }
        else btn.setBackgroundColor(getResources().getColor(R.color.text_ccc));//无效状态
        layout.addView(itemView);
    }

    /**
     * 添加用户信息
     */
    private void addUserCard(LinearLayout layout, String cardName, String limit, Double rate, int date, String lever, String num, String bankName,int companyType) {
        // Fills the header card. Callers pass the applicant name, company-type name, loan amount,
        // term in months, creation time, mobile and use_company; use_company is loaded as the
        // icon, with the default avatar as fallback.
        View itemView = getLayoutInflater().inflate(R.layout.common_user_information_part, null);
        ((TextView) itemView.findViewById(R.id.order_intime_detial_date1)).setText(lever);

        TextView cardNameText = (TextView) itemView.findViewById(R.id.order_intime_detial_name);
        TextView rateText = (TextView) itemView.findViewById(R.id.order_intime_detial_money);
        TextView rateUnitText = (TextView) itemView.findViewById(R.id.order_intime_detial_money_tag);
        TextView dateText = (TextView) itemView.findViewById(R.id.order_intime_detial_year);
        TextView dateUnitText = (TextView) itemView.findViewById(R.id.order_intime_detial_year_tag);
        TextView limitText = (TextView) itemView.findViewById(R.id.order_intime_detial_discribe);
        NetworkImageView bankIcon = (NetworkImageView) itemView.findViewById(R.id.order_intime_detial_photo);


        cardNameText.setText(cardName);//姓名
        limitText.setText(limit);
        // A negative amount or term hides the amount and the term together; for example, amount
        // 50000 with month -1 shows neither.
        if(rate<0||date<0){//贷款金额
            hideView(rateText);
            hideView(dateText);
        }
        else {
            showView(dateText);
            showView(rateText);
            // date + "" turns, for example, 12 into "12" for setMonthWithUnit, which also receives
            // the unit view.
            TextViewUtils.setMonthWithUnit(dateText, dateUnitText, date + "");
            // For type 2 the amount is divided by 10000 and formatted with one decimal, so 250000
            // becomes 25 before NumberUtil.format, and the unit view keeps its layout text. Other
            // types pass the Double's string, such as "250000.0", to setMoneyWithUnit together
            // with the unit view.
            if (companyType ==2) {
                rateText.setText(NumberUtil.format(rate/10000,1));
            }
            else {
                TextViewUtils.setMoneyWithUnit(rateText, rateUnitText, rate + "");
            }
        }

        bankIcon.load(bankName, R.drawable.icon_avatar_default);
        layout.addView(itemView);
    }

    /**
     * 添加语音相关View到header
     */
    private void addRecordHeader(LinearLayout layout, String soundLength, String soundUrl) {
        // The views are kept in fields rather than locals, and the play text's listener receives
        // the audio URL. The total time comes from the audioLength field: an empty string skips
        // it, and a non-numeric one makes Integer.valueOf throw NumberFormatException.
        View itemView = getLayoutInflater().inflate(R.layout.order_record_header, null);
        playRecordText = (TextView) itemView.findViewById(R.id.order_tv_play_record);
        TextView recordTimeText = (TextView) itemView.findViewById(R.id.order_tv_sum_time);
        playTimeText = (TextView) itemView.findViewById(R.id.order_tv_play_time);
        commLineText = (TextView) itemView.findViewById(R.id.order_tv_comm_line);
        recordView = (RecordView) itemView.findViewById(R.id.order_iv_play_record_anim);

        playRecordText.setOnClickListener(new RecordPlayListener(this,soundUrl));

        if (!audioLength.equals("")) {
            formatDuration(recordTimeText, Integer.valueOf(audioLength));
        }
        layout.addView(itemView);
    }

    /**
     * Downloads the recording on the background queue to the record cache path plus audioFileName
     * and reports to AudioDownloadCallback. A detail reply must already have set audioFileName.
     */
    void downloadAudio(String audioUrl) {
        new lib.self.network.NetworkTask(TAG, lib.self.network.QueueCreator.TQueueType.background, new AudioDownloadCallback(this))
                .execute(0, lib.volley.network.NetworkTask.createFileDownload(audioUrl, CacheUtil.getRecordPath() + audioFileName));
    }

    /**
     * A playing player is paused and the RecordView timer is stopped. Otherwise, including after a
     * pause, the player is reset and prepared synchronously, so playback restarts from the
     * beginning instead of resuming. Any exception, such as a missing file in setDataSource, is
     * logged and swallowed, and the player is left unstarted.
     */
    void togglePlayback(MediaPlayer mediaPlayer,RecordView recorView,String amrPath){
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                recorView.stopTimer();
            } else {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(amrPath);
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, recorView));
            }
        } catch (Exception e) {
            LogMgr.error(TAG,e);
        }
    }

    /**
     * Also stores the expected file in audioFile. audioFileName must be set first, because new
     * File with a null child name throws NullPointerException.
     */
    final boolean isAudioCached() {
        audioFile = new File(CacheUtil.getRecordPath(), audioFileName);
        return audioFile.exists();
    }

    /**
     * Takes a number of seconds. Any value from 60 to 119 shows "1:00"; values under 10 get one
     * padding zero, so 7 gives "0:07"; and 10 to 59 print directly, so 45 gives "0:45".
     */
    private void formatDuration(TextView tv, int time) {
        if (time / 60 == 1) tv.setText("1:00");
        else {
            if (time / 10 < 1) tv.setText("0:0" + time);
            else tv.setText("0:" + time);
        }
    }

    /**
     * Stops the arc animation before the activity finishes; the null check covers a finish that
     * happens before findViews.
     */
    @Override
    public void finish() {
        if(zhimaArcView!=null) zhimaArcView.stop();
        super.finish();
    }
}
