/*
 * Works out what is still owed on a membership-card purchase and lets the user pay it from account
 * balance, a third-party amount, or both. initData derives the amounts from the intent. It may
 * create an order first when no order id exists or a discount is flagged as used. setViewsValue
 * fills the views and installs watchers that keep the balance field, the amount field and the due
 * total in step. The recharge button sends one of the K request ids through getDataFromNet, and
 * onNetworkResponse, onNetworkSuccess and onNetworkError branch on that same id. A confirmed
 * payment ends in paySuccess, which either shows the success dialog or forwards the updated card
 * info to the progress page.
 */
package com.ixtetix.app.activity.vip;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.DialogData;
import com.ixtetix.app.bean.DialogData.TDialogData;
import com.ixtetix.app.bean.Homepage;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.bean.action.Coupon.TCoupon;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo.TRechargeCardInfo;
import com.ixtetix.app.dialog.BuyRechargeCardProress;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.RechargeVipSuccessDialog;
import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.GetPingPlusChargeResponse;
import com.ixtetix.app.network.response.LianLianPayOrderResponse;
import com.ixtetix.app.network.response.vip.OrderMsgResponse;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.DialogUtil;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import java.util.HashMap;

import lib.hd.activity.base.BaseActivity;
import lib.hd.network.response.ErrorCodeResponse;
import lib.hd.notify.GlobalNotifier;
import lib.hd.pay.lianlian.LianLianPayManager;
import lib.hd.pay.lianlian.OnPayListener;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.NumberUtil;
import lib.self.utils.TextUtil;
import lib.self.views.NestRadioGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值、价格、优惠 介绍 以及支付方式选择
 *
 */

public class RechargeDetailActivity extends BaseActivity implements OnPayListener {

    /**
     * Request ids shared by getDataFromNet and the three network callbacks. Order creation uses 10
     * for gold-card orders and 11 for normal orders. Each id must stay distinct from the payment
     * ids below, or a response would be parsed and handled as the wrong type.
     */
    private final int KGoldVipOrder = 10;       //金卡vip充值订单
    private final int KVipOrder     = 11;       //正常会员充值订单
    /**
     * Decimal places passed to NumberUtil.limitDoubleDecimal for every money text this screen
     * shows.
     */
    private final int KKeepCount    = 2;        //保留小数位数

    /**
     * Starts at 3000 but is overwritten in initData from the "pay_limit" extra, which also
     * defaults to 3000. It caps the third-party amount in the watchers and in paySuccess.
     */
    private int KMaxRechargeAmount = 3000;  //最大充值金额(单次充值上限)
    private final String KChannelWeChat = "wx";  //微信支付方式
    /**
     * The payment request ids 1, 2, 5 and 6 select the branch in getDataFromNet. They come back as
     * the id in each network callback.
     */
    private final int KWeChat       = 1;    //微信支付
    private final int KLianlian     = 2;    //连连支付
    private final int KPaid         = 5;    //资金支付(不调三方)
    private final int KPaySuccessVerify = 6; //第三方支付成功后的回调验证
    /**
     * Request code checked in onActivityResult. A RESULT_OK for it closes this screen.
     */
    private final int KREQUEST_CODE_BUY = 2;

    /**
     * This is set to "wx" when a WeChat payment starts and to "lianlian" when a LianLian payment
     * starts. Its current value is sent with the success verification.
     */
    private String          mChannel    = "KChannelJDPay";  //第三方支付方式(微信、连连)

    /**
     * Filled from the WeChat charge's order_no field or from the LianLian order response. It is
     * sent with the verify request and cleared after a successful verification.
     */
    private String          mOrderNo;           //第三方离线支付(连连)或微信支付的唯一订单号
    /**
     * Comes from the card info's good_id, or from a successful order-creation response. The
     * WeChat, balance-only and LianLian paths refuse to proceed while it is empty.
     */
    private String          mOrderID;           //生成交易时的唯一订单id
    /**
     * Never null after initData, because a missing "recharge_card" extra is replaced by an empty
     * RechargeCardInfo. paySuccess writes paid, remain and discount flags back into it before
     * passing it on.
     */
    private RechargeCardInfo mCardInfo;         //上一个页面传过来的各种参数集
    private double            mCardOrderPrice;  //原始应付金额
    /**
     * Recomputed by the balance-field watcher and reduced in paySuccess. When it is zero, the
     * third-party section is hidden in setViewsValue.
     */
    private double            mNeedRecharge;    //实际剩余应补金额
    private double            mPaid;            //已支付金额
    /**
     * Truncated to an integer in initData, so a balance of 12.8 is held as 12.
     */
    private int                mRemain;          //账户余额(整数)
    /**
     * Upper bound for the balance field. It is the whole balance unless the balance alone exceeds
     * what is due, in which case it is only the part needed.
     */
    private double            mMaxRemain;       //最多可使用余额

    private double            mCouponPrice;     //优惠券金额
    private double            mRedBagPrice;     //红包金额
    private Coupon            mCoupon;          //优惠券信息
    private Coupon            mRedBag;          //红包信息

    private boolean             mIsUse;          //是否使用了优惠券
    private boolean             mIsRedBagUse;    //是否使用了红包

    private String          mPayLimitDesc;      //充值上限文案

    //Header--Card
    private View            mViewHeader;
    private NetworkImageView mIvCardIcon;
    private TextView        mTvCardName;
    private TextView        mTvCardDesc;
    private TextView        mTvCardPrice;
    private TextView        mTvCardPriceDesc;

    //Header--Group
    private View            mViewHeaderGroup;
    private NetworkImageView mIvGroupGoldIcon;
    private TextView        mTvGroupGoldName;
    private TextView        mTvGroupGoldDesc;
    private NetworkImageView mIvGroupVipIcon;
    private TextView        mTvGroupVipName;
    private TextView        mTvGroupVipDesc;
    private TextView        mTvGroupPriceDesc;
    private TextView        mTvGroupPrice;

    private TextView        mTvUserBalance;     //当前余额

    private View            mViewThirdPartyPayment;
    private RadioButton      mLianlian;
    private RadioButton      mWechat;
    private TextView        mTvPaid;
    private TextView        mTvNeedRecharge;
    private TextView        mTvPayLimitDesc;

    private TextView        mTvCall;
    private EditText        mEtMoney;           //金额填写框
    private TextView        mTvMoneyTag;        //金额填写框提示文字

    private EditText        mEtUasbleMoney;     //可用余额填写框
    private TextView        mTvUasbleMoneyTag;  //可用余额填写框提示文字

    private NestRadioGroup   mRg;                //支付方式

    private TextView        mBtnRecharge;       //充值支付按钮

    @Override
    public int getContentViewId() {
        // Layout whose view ids are looked up in findViews and handled in onClick.
        return R.layout.activity_recharge_detail;
    }

    @Override
    public void initData() {
        // Reads the extra once for the null check and again for the cast. An empty
        // RechargeCardInfo lets later getString/getDouble calls run without null checks on
        // mCardInfo.
        mCardInfo = getIntent().getSerializableExtra("recharge_card") == null ?  new RechargeCardInfo() : (RechargeCardInfo) getIntent().getSerializableExtra("recharge_card");

        mOrderID = mCardInfo.getString(TRechargeCardInfo.good_id);                                                                   //订单id
        // Negative values for paid, remain and order_price are clamped to 0 before any derived
        // amount is computed.
        mPaid        = mCardInfo.getDouble(TRechargeCardInfo.paid, 0d)           < 0 ? 0 : mCardInfo.getDouble(TRechargeCardInfo.paid, 0d);              //已支付
        mRemain      = (int) (mCardInfo.getDouble(TRechargeCardInfo.remain, 0d)  < 0 ? 0     : mCardInfo.getDouble(TRechargeCardInfo.remain, 0d)); //账户余额或已使用余额
        mCardOrderPrice = mCardInfo.getDouble(TRechargeCardInfo.order_price, 0d) < 0 ? 0     : mCardInfo.getDouble(TRechargeCardInfo.order_price, 0d); //原始应付金额

        // Either discount may be null, and getDataFromNet then sends an empty id for it.
        mCoupon = (Coupon) mCardInfo.getSerializable(TRechargeCardInfo.coup_height);                                                    //获取优惠券信息
        mRedBag = (Coupon) mCardInfo.getSerializable(TRechargeCardInfo.red_height);                                                    //获取红包信息

        // Limit and limit text come from the intent rather than the card info. paySuccess puts
        // both back under the same keys for the progress page.
        KMaxRechargeAmount = getIntent().getIntExtra("pay_limit", 3000);                                                                //充值上限
        mPayLimitDesc      = getIntent().getStringExtra("pay_limit_desc");                                                              //文案
        mIsUse             = mCardInfo.getBoolean(TRechargeCardInfo.is_use, false);                                                     //是否使用了优惠券
        mIsRedBagUse       = mCardInfo.getBoolean(TRechargeCardInfo.is_red_bag_use, false);                                             //是否使用了红包

        // A missing coupon or red bag contributes 0 to the price, so the subtraction below needs
        // no null checks.
        if (mCoupon != null) {
            mCouponPrice = mCoupon.getDouble(TCoupon.val, 0d);
        } else {
            mCouponPrice = 0d;
        }

        if (mRedBag != null) {
            mRedBagPrice = mRedBag.getDouble(TCoupon.val, 0d);
        } else {
            mRedBagPrice = 0d;
        }

        //计算剩余应补金额和最多可使用余额
        if (mPaid > mCardOrderPrice || mPaid < 0) {
            // Once more than the order price has already been paid, nothing is due and no balance
            // can be applied.
            mNeedRecharge = 0;
            mMaxRemain    = 0;
        } else {
            // Example: price 500, paid 100, coupon 20, red bag 10 and balance 300 give
            // 500-100-20-10-300 = 70 still due, and up to 300 of balance may be used. With a
            // balance of 400 the result is -30, so mMaxRemain becomes 400-30 = 370 and the due
            // amount is set to 0.
            mNeedRecharge = mCardOrderPrice - mPaid - mCouponPrice - mRedBagPrice - mRemain;

            if (mNeedRecharge < 0) {
                mMaxRemain = mRemain + mNeedRecharge;
                mNeedRecharge = 0;
            } else {
                mMaxRemain = mRemain;
            }
        }

        // An order is created when there is no order id yet. It is also created again when a
        // coupon or red bag is flagged as used, so that the server order reflects the discount.
        // Gold cards use the gold-order request and all others the normal one.
        if (getIsGoldCard()) {
            if (TextUtil.isEmpty(mOrderID)) {
                getDataFromNet(KGoldVipOrder);
            } else if (mIsUse || mIsRedBagUse) {
                getDataFromNet(KGoldVipOrder);
            }
        } else {
            if (TextUtil.isEmpty(mOrderID)) {
                getDataFromNet(KVipOrder);
            } else if (mIsUse || mIsRedBagUse) {
                getDataFromNet(KVipOrder);
            }
        }
    }

    @Override
    public void findViews() {

        mViewHeader = findViewById(R.id.recharge_detail_viewHeaderCard);
        mIvCardIcon = (NetworkImageView) findViewById(R.id.recharge_detail_IvCardIcon);
        mTvCardName = (TextView) findViewById(R.id.recharge_detail_TvCardName);
        mTvCardDesc = (TextView) findViewById(R.id.recharge_detail_TvCardDesc);
        mTvCardPrice = (TextView) findViewById(R.id.recharge_detail_TvCardPrice);
        mTvCardPriceDesc = (TextView) findViewById(R.id.recharge_detail_TvCardPriceDesc);

        mViewHeaderGroup = findViewById(R.id.recharge_detail_viewHeaderGroup);
        mIvGroupGoldIcon = (NetworkImageView) findViewById(R.id.recharge_detail_IvGroupGoldIcon);
        mTvGroupGoldName = (TextView) findViewById(R.id.recharge_detail_TvGroupGoldName);
        mTvGroupGoldDesc = (TextView) findViewById(R.id.recharge_detail_TvGroupGoldDesc);
        mIvGroupVipIcon = (NetworkImageView) findViewById(R.id.recharge_detail_IvGroupVipIcon);
        mTvGroupVipName = (TextView) findViewById(R.id.recharge_detail_TvGroupVipName);
        mTvGroupVipDesc = (TextView) findViewById(R.id.recharge_detail_TvGroupVipDesc);
        mTvGroupPriceDesc = (TextView) findViewById(R.id.recharge_detail_TvGroupPriceDesc);
        mTvGroupPrice = (TextView) findViewById(R.id.recharge_detail_TvGroupPrice);

        mTvUserBalance = (TextView) findViewById(R.id.recharge_detail_tvUserBalance);

        mViewThirdPartyPayment = findViewById(R.id.recharge_detail_viewThirdPartyPayment);
        mLianlian = (RadioButton) findViewById(R.id.me_recharge_detail_lianlian);
        mWechat = (RadioButton) findViewById(R.id.me_recharge_detail_wechat);
        mTvPaid = (TextView) findViewById(R.id.recharge_detail_tvPaid);
        mTvNeedRecharge = (TextView) findViewById(R.id.recharge_detail_tv_need_recharge);
        mTvPayLimitDesc = (TextView) findViewById(R.id.recharge_detail_tvPayLimitDesc);

        mTvCall = (TextView) findViewById(R.id.recharge_detail_tvCall);
        mEtMoney = (EditText) findViewById(R.id.recharge_detail_et_money);
        mTvMoneyTag = (TextView) findViewById(R.id.recharge_detail_tv_amount_tag);

        mEtUasbleMoney = (EditText) findViewById(R.id.recharge_detail_et_usable_money);
        mTvUasbleMoneyTag = (TextView) findViewById(R.id.recharge_detail_tv_usable_money_tag);

        mRg = (NestRadioGroup) findViewById(R.id.me_recharge_detail_layout_radio_group);

        mBtnRecharge = (TextView) findViewById(R.id.me_recharge_detail_bt_recharge);

    }

    @Override
    public void setViewsValue() {

        // 支付方式选择和充值按钮
        setOnClickListener(R.id.me_recharge_detail_layout_lianlian);
        // Clicks on the two payment rows only check the matching radio button. The actual request
        // is chosen later from mRg's checked id.
        setOnClickListener(R.id.me_recharge_detail_layout_wechat);

        setOnClickListener(R.id.me_recharge_detail_bt_recharge);

        setOnClickListener(R.id.recharge_detail_layout_usable_money);
        setOnClickListener(R.id.recharge_detail_layout_amount);  //点击金额区域弹出输入

        setOnClickListener(R.id.recharge_detail_tvCall);
        // Underlines the customer-service call text, which onClick turns into a dial intent.
        mTvCall.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // 当前余额
        mTvUserBalance.setText(String.format("当前账户余额：%s", mRemain));

        // 底部已支付和待支付
        mTvPaid.setText(String.format("¥%s", NumberUtil.limitDoubleDecimal(mPaid, KKeepCount)));
        // Both amounts are shown with a ¥ prefix and two decimals. The balance-field watcher later
        // rewrites the due amount without the prefix.
        mTvNeedRecharge.setText(String.format("¥%s", NumberUtil.limitDoubleDecimal(mNeedRecharge, KKeepCount)));

        // 最大充值上限
        if (!TextUtil.isEmpty(mPayLimitDesc)) {
            mTvPayLimitDesc.setText(Html.fromHtml(mPayLimitDesc));
        }

        // Gold cards get the gold text colour, button background and radio drawables. Every other
        // grade gets the blue set.
        if (getIsGoldCard()) {
            mTvCardPriceDesc.setTextColor(0xFFCFA460);
            mBtnRecharge.setBackgroundResource(R.drawable.bg_yellow_radient);

            mLianlian.setButtonDrawable(R.drawable.gold_check_choice_selector);
            mWechat.setButtonDrawable(R.drawable.gold_check_choice_selector);
        } else {
            mTvCardPriceDesc.setTextColor(0xFF306FFF);
            mBtnRecharge.setBackgroundResource(R.drawable.bg_blue_radient);

            mLianlian.setButtonDrawable(R.drawable.vip_check_choice_selector);
            mWechat.setButtonDrawable(R.drawable.vip_check_choice_selector);
        }

        // Prefills the balance field with the integer part of mMaxRemain. This and the setPayMoney
        // calls below run before the text watchers are attached, so they do not trigger the
        // recompute logic.
        setUasbleMoney((int) mMaxRemain + "");

        // Hides the third-party section when nothing is due, which also makes getRemain return 0.
        // Otherwise the amount field gets the due amount, truncated to an integer, capped at
        // KMaxRechargeAmount. Example: 70.5 due shows 70, and 5000 due with a 3000 limit shows
        // 3000.
        if (mNeedRecharge == 0) {
            goneView(mViewThirdPartyPayment);
        } else if (mNeedRecharge <= KMaxRechargeAmount) {
            showView(mViewThirdPartyPayment);
            setPayMoney((int) mNeedRecharge + "");
        } else {
            showView(mViewThirdPartyPayment);
            setPayMoney(KMaxRechargeAmount + "");
        }

        // Card info carrying a vip-info object uses the two-card group header and fills one half
        // from each object. Otherwise the single-card header is used.
        if (mCardInfo.getVipInfo() != null) {
            showView(mViewHeaderGroup);
            goneView(mViewHeader);

            mIvGroupGoldIcon.load(mCardInfo.getString(TRechargeCardInfo.img), R.mipmap.icon_avatar_default);
            mTvGroupGoldName.setText(mCardInfo.getString(TRechargeCardInfo.name));
            if (!TextUtil.isEmpty(mCardInfo.getString(TRechargeCardInfo.desc))) {
                mTvGroupGoldDesc.setText(mCardInfo.getString(TRechargeCardInfo.desc));
            }

            mIvGroupVipIcon.load(mCardInfo.getVipInfo().getString(TRechargeCardInfo.img), R.mipmap.icon_avatar_default);
            mTvGroupVipName.setText(mCardInfo.getVipInfo().getString(TRechargeCardInfo.name));
            if (!TextUtil.isEmpty(mCardInfo.getVipInfo().getString(TRechargeCardInfo.desc))) {
                mTvGroupVipDesc.setText(mCardInfo.getVipInfo().getString(TRechargeCardInfo.desc));
            }

            // Shown price is the order price minus coupon and red bag, without the paid amount or
            // the balance.
            mTvGroupPrice.setText(NumberUtil.limitDoubleDecimal(mCardOrderPrice - mCouponPrice - mRedBagPrice, KKeepCount));

            // The label switches to the discounted-price text when either discount has a non-zero
            // integer value.
            if (mCoupon != null && mCoupon.getInt(TCoupon.val, 0) != 0) {
                mTvGroupPriceDesc.setText("优惠后售价");
            } else if (mRedBag != null && mRedBag.getInt(TCoupon.val, 0) != 0) {
                mTvGroupPriceDesc.setText("优惠后售价");
            } else {
                mTvGroupPriceDesc.setText("售价");
            }
        } else {
            showView(mViewHeader);
            goneView(mViewHeaderGroup);

            mIvCardIcon.load(mCardInfo.getString(TRechargeCardInfo.img), R.mipmap.icon_avatar_default);
            mTvCardName.setText(mCardInfo.getString(TRechargeCardInfo.name));
            if (!TextUtil.isEmpty(mCardInfo.getString(TRechargeCardInfo.desc))) {
                mTvCardDesc.setText(mCardInfo.getString(TRechargeCardInfo.desc));
            }
            mTvCardPrice.setText(NumberUtil.limitDoubleDecimal(mCardOrderPrice - mCouponPrice - mRedBagPrice, KKeepCount));
            if (mCoupon != null && mCoupon.getInt(TCoupon.val, 0) != 0) {
                mTvCardPriceDesc.setText("优惠后售价");
            } else if (mRedBag != null && mRedBag.getInt(TCoupon.val, 0) != 0) {
                mTvCardPriceDesc.setText("优惠后售价");
            } else {
                mTvCardPriceDesc.setText("售价");
            }
        }

        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An unparseable entry leaves input at 0 after the exception is logged, so none of
                // the clamping branches fire for it.
                double input = 0;

                String inputText = s.toString();
                if (!TextUtil.isEmpty(inputText)) {
                    try {
                        input = Double.parseDouble(s.toString());
                    } catch (Exception e) {
                        LogMgr.e(TAG, e);
                    }

                    // The first branch applies only when less than the limit is due. Example: 200
                    // due and 250 entered resets the field to 200. With 5000 due it is skipped, so
                    // 3500 entered is reset to 3000 by the next branch. Each reset re-enters this
                    // watcher with a value that passes every check, so the recursion stops after
                    // one step.
                    if (mNeedRecharge < KMaxRechargeAmount && input > mNeedRecharge) {
                        showToast("超出额度");
                        setPayMoney((int) mNeedRecharge + "");
                    } else if (input > KMaxRechargeAmount) {
                        setPayMoney(KMaxRechargeAmount + "");
                        showToast("充值单次最高" + KMaxRechargeAmount + "元");
                    } else if (input < 0) {
                        // A negative entry loses its last character, so "-5" becomes "-".
                        s.delete(inputText.length() - 1, inputText.length());
                        showToast("请输入合法数值");
                    } else if (inputText.startsWith("0") && !inputText.startsWith("0.") && input != 0) {
                        s.delete(0, 1);
                    }
                }
            }
        });

        // The hint labels on both fields hide while the field has focus and reappear when it loses
        // focus.
        mEtUasbleMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    goneView(mTvUasbleMoneyTag);
                } else {
                    showView(mTvUasbleMoneyTag);
                }
            }
        });

        mEtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    goneView(mTvMoneyTag);
                } else {
                    showView(mTvMoneyTag);
                }
            }
        });

        //可用余额输入监听
        mEtUasbleMoney.addTextChangedListener(new TextWatcher() {
            // Keeps the balance field within its allowed range and derives the due amount and the
            // third-party amount from it.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An unparseable entry is treated as 0 of balance used.
                String inputRemain = s.toString().trim();

                double inputRemainNum = 0d;

                if (!TextUtil.isEmpty(inputRemain)) {             //可用余额

                    try {
                        inputRemainNum = Double.parseDouble(inputRemain);
                    } catch (Exception e) {
                        LogMgr.e(TAG, e);
                    }

                    // Lowers mMaxRemain to the actual balance if it is ever above it. The cap
                    // itself is never raised here.
                    if (mMaxRemain > mRemain) {
                        mMaxRemain = mRemain;
                    }

                    // Over-large input is replaced by the integer cap. The setText re-enters this
                    // watcher with the clamped value, and that pass finishes the recompute.
                    if (mMaxRemain < inputRemainNum) {
                        inputRemainNum = mMaxRemain;
                        mEtUasbleMoney.setText((int) inputRemainNum + "");
                    }

                    // Example: price 500, paid 100, coupon 20, red bag 10 and 300 of balance leave
                    // 70. The amount field is then set to 70, and that setText runs the
                    // amount-field watcher as well.
                    mNeedRecharge = mCardOrderPrice - mPaid - mCouponPrice - mRedBagPrice - inputRemainNum;    //实际剩余应补金额 = 原始应付金额-已支付-优惠券金额-红包金额-使用余额
                    mTvNeedRecharge.setText(NumberUtil.limitDoubleDecimal(mNeedRecharge, KKeepCount));                    //待支付金额

                    // If the balance covers everything, the third-party section is hidden, so
                    // getRemain reads 0 and the recharge button takes the balance-only path.
                    if (mNeedRecharge <= 0) {
                        goneView(mViewThirdPartyPayment);
                    } else if (mNeedRecharge <= KMaxRechargeAmount) {
                        showView(mViewThirdPartyPayment);     //资金补齐
                        mEtMoney.setText((int) mNeedRecharge + "");
                    } else {
                        showView(mViewThirdPartyPayment);     //资金补齐
                        mEtMoney.setText(KMaxRechargeAmount + "");
                    }
                } else {
                    // With the balance field cleared, the full amount after discounts is due
                    // again. With the numbers above that is 370, and it is written to the amount
                    // field without the limit check used in the other branch.
                    showView(mViewThirdPartyPayment);         //支付方式

                    mNeedRecharge = mCardOrderPrice - mPaid - mCouponPrice - mRedBagPrice;     //实际剩余应补金额
                    mEtMoney.setText((int) mNeedRecharge + "");
                    mTvNeedRecharge.setText(NumberUtil.limitDoubleDecimal(mNeedRecharge, KKeepCount));
                }
            }
        });

        //默认微信支付
        mWechat.setChecked(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_recharge_detail_layout_lianlian:

                // Only the radio state changes. The request type is read from mRg when the
                // recharge button is pressed.
                mLianlian.setChecked(true);

                break;
            case R.id.me_recharge_detail_layout_wechat:

                mWechat.setChecked(true);


                break;
            case R.id.me_recharge_detail_bt_recharge:
                // getBalance reads the balance field and getRemain reads the third-party amount,
                // which is 0 while that section is hidden. Their sum must be positive before any
                // request is sent.
                if ((getBalance() + getRemain()) <= 0) {
                    showToast("请填写正确的金额");
                } else if (mRg.isShown() && getRemain() != 0) {
                    switch (mRg.getCheckedRadioButtonId()) {
                        case R.id.me_recharge_detail_wechat:   //微信
                            getDataFromNet(KWeChat);
                            break;
                        case R.id.me_recharge_detail_lianlian:  //连连
                            getDataFromNet(KLianlian);
                            break;
                        default:
                            break;
                    }
                } else {
                    //如果三方支付栏隐藏，或者待支付金额为0时，以资金支付
                        getDataFromNet(KPaid);
                }

                break;

            case R.id.recharge_detail_et_usable_money:    //点击可用余额
            case R.id.recharge_detail_layout_usable_money:
                // Focus, cursor at the end of the text, and an explicit soft-keyboard request open
                // the balance field for editing when its row is tapped.
                mEtUasbleMoney.setFocusable(true);
                mEtUasbleMoney.requestFocus();
                mEtUasbleMoney.setFocusableInTouchMode(true);

                mEtUasbleMoney.setSelection(mEtUasbleMoney.getText().toString().length());   //光标显示在后面

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  //弹起键盘
                imm.showSoftInput(mEtUasbleMoney, 0);

                break;

            case R.id.recharge_detail_et_money:    //点击充值金额
            case R.id.recharge_detail_layout_amount:
                // Same focusing steps as above, applied to the third-party amount field.
                mEtMoney.setFocusable(true);
                mEtMoney.requestFocus();
                mEtMoney.setFocusableInTouchMode(true);

                mEtMoney.setSelection(mEtMoney.getText().toString().length());   //光标显示在后面

                InputMethodManager immAmount = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  //弹起键盘
                immAmount.showSoftInput(mEtMoney, 0);

                break;

            case R.id.recharge_detail_tvCall:  // 拨打客服电话
                // Opens the dialer prefilled with the number rather than placing the call.
                Intent myIntentDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                startActivity(myIntentDial);

                break;
            default:
                break;
        }
    }

    @Override
    public void initTitleBar() {
        // White title bar with a back icon, where this activity is the click handler, and the
        // payment title.
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_payment, getResources().getColor(R.color.text_333));
    }

    public void getDataFromNet(int what) {

        // Shows the loading state before the request. onNetworkSuccess and onNetworkError switch
        // back to normal.
        setViewState(TViewState.loading);

        String bonus_order;                       //优惠券id
        String cash_order;                        //红包id

        switch (what) {
            case KVipOrder:               //普通vip充值
                // The order price is sent as a string of the double, for example "500.0". Coupon
                // and red-bag ids become empty strings when absent.
                int cardType = mCardInfo.getInt(TRechargeCardInfo.card_type);
                String orderPrice = mCardOrderPrice + "";  //应付总金额
                bonus_order = mCoupon == null ? "" : mCoupon.getString(TCoupon.id);
                cash_order = mRedBag == null ? "" : mRedBag.getString(TCoupon.id);

                exeNetworkRequest(what, NetworkRequestFactory.vipOrder(cardType, orderPrice, bonus_order, cash_order, mOrderID));

                break;
            case KGoldVipOrder:           //金卡vip充值

                // groupCardType stays null unless the card info has a vip-info object, which
                // matches the group header shown in setViewsValue.
                String groupCardType = null;
                if (mCardInfo != null && mCardInfo.getVipInfo() != null) {
                    groupCardType = mCardInfo.getVipInfo().getString(TRechargeCardInfo.card_type);
                }

                String city_id = mCardInfo.getString(TRechargeCardInfo.zone);
                String good_id = mCardInfo.getString(TRechargeCardInfo.card_type);

                String price = mCardOrderPrice + "";
                bonus_order = mCoupon == null ? "" : mCoupon.getString(TCoupon.id);
                cash_order = mRedBag == null ? "" : mRedBag.getString(TCoupon.id);

                exeNetworkRequest(what, NetworkRequestFactory.goldvipOrder(city_id, good_id, price, bonus_order, cash_order, mOrderID, groupCardType));
                break;

            case KWeChat: //微信支付
                // The channel is set before the order-id check, so it is already "wx" even when
                // the request is abandoned.
                mChannel = "wx";

                if (TextUtil.isEmpty(mOrderID)) {         //没有订单id时提示错误
                    showVerifyFailureDialog("信息错误，请一会再试");
                    break;
                }

                // Sends the order id, the third-party amount, the channel and the balance used.
                // The response carries the charge that is handed to the Ping++ payment screen.
                exeNetworkRequest(what, NetworkRequestFactory.getPingPlusPayOrder(mOrderID, getRemain() + "", mChannel, getBalance() + ""));
                break;

            case KLianlian: //连连
                // As for WeChat, the channel is set here for the later KPaySuccessVerify request.
                mChannel = "lianlian";
                // Only the integer part of the third-party amount is sent, so 70.9 requests 70.
                exeNetworkRequest(what, NetworkRequestFactory.getLianlianPayOrder(new Double(getRemain()).intValue()));
                break;

            case KPaid:     //资金支付
                if (TextUtil.isEmpty(mOrderID)) {
                    showVerifyFailureDialog("信息错误，请一会再试");
                    break;
                }

                // Same request as WeChat but with an empty channel, which is used when only the
                // balance is being spent.
                exeNetworkRequest(what, NetworkRequestFactory.getPingPlusPayOrder(mOrderID, getRemain() + "", "", getBalance() + ""));
                break;

            case KPaySuccessVerify://第三方支付成功后的回调验证
                // Confirms a completed third-party payment using the order number from the payment
                // step, the order id, the channel chosen in the branches above and the third-party
                // amount.
                exeNetworkRequest(what, NetworkRequestFactory.paySuccessVerify(mOrderNo, mOrderID, mChannel, getRemain() + ""));
                break;

            default:
                break;
        }
    }

    // 解析网络响应
    @Override
    public Object onNetworkResponse(int id, NetworkResponse response) {
        // Each id gets its own response type. A JSON parse failure is only logged, and the partly
        // filled object is still returned, so onNetworkSuccess decides on its isSucceed result.
        LogMgr.d(TAG, response.getText());
        switch (id) {
            case KVipOrder:
            case KGoldVipOrder: {
                OrderMsgResponse orderResponse = new OrderMsgResponse();
                try {
                    JsonParser.parseOrderId(response.getText(), orderResponse);
                } catch (JSONException e) {
                    LogMgr.e(TAG, e);
                }
                return orderResponse;
            }
            case KWeChat: {
                GetPingPlusChargeResponse payOrderResponse = new GetPingPlusChargeResponse();
                try {
                    JsonParser.parsePingPlusPayOrder(response.getText(), payOrderResponse);
                } catch (JSONException e) {
                    LogMgr.e(TAG, e);
                }
                return payOrderResponse;
            }
            case KLianlian: {
                LianLianPayOrderResponse payOrderResponse = new LianLianPayOrderResponse();
                try {
                    JsonParser.parseLianlianPayOrder(response.getText(), payOrderResponse);
                } catch (JSONException e) {
                    LogMgr.e(TAG, e);
                }

                return payOrderResponse;
            }
            case KPaid: {
                ErrorCodeResponse paidResponse = new ErrorCodeResponse();
                try {
                    JsonParser.parseErrorCode(response.getText(), paidResponse);
                } catch (JSONException e) {
                    LogMgr.e(TAG, e);
                }

                return paidResponse;
            }

            case KPaySuccessVerify: {     //第三方支付成功后的回调验证
                ErrorCodeResponse verifyResponse = new ErrorCodeResponse();
                try {
                    JsonParser.parseErrorCode(response.getText(), verifyResponse);
                } catch (JSONException e) {
                    LogMgr.e(TAG, e);
                }
                return verifyResponse;
            }
            default:
                return super.onNetworkResponse(id, response);
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object data) {
        // The loading state is cleared before any branch runs, including the ones that open
        // another screen or a dialog.
        setViewState(TViewState.normal);

        switch (id) {
            case KVipOrder:
            case KGoldVipOrder: {             //生成订单成功

                OrderMsgResponse response = (OrderMsgResponse) data;
                if (response.isSucceed()) {
                    // The new order id is stored both in the field and in the card info, so it
                    // travels with the card info to later screens. A failed order shows the server
                    // error and closes this screen.
                    mOrderID = response.getData();                                      //获取订单id成功填充

                    mCardInfo.save(TRechargeCardInfo.good_id, mOrderID);                //订单id
                    mCardInfo.save(TRechargeCardInfo.order_price, mCardOrderPrice);      //储存充值价格且保存为原始应付价格
                }else {
                    showToast(response.getError());
                    finish();
                }

                break;
            }

            case KWeChat: {     //获取微信支付凭证

                GetPingPlusChargeResponse response = (GetPingPlusChargeResponse) data;
                if (response.isSucceed()) {
                    // The charge string is parsed only to extract order_no for the later verify
                    // request. It is passed unchanged to the Ping++ PaymentActivity, whose result
                    // arrives in onActivityResult under REQUEST_CODE_PAYMENT.
                    String charge = response.getData();
                    try {
                        JSONObject j = new JSONObject(charge);
                        mOrderNo = j.optString("order_no");
                    } catch (Exception e) {
                        LogMgr.e(TAG, e);
                    }

                    Intent intent = new Intent(this, PaymentActivity.class);
                    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
                    startActivityForResult(intent, Pingpp.REQUEST_CODE_PAYMENT);

                } else {
                    showToast(response.getError());
                }
                break;
            }

            case KLianlian:     //连连
                LianLianPayOrderResponse lianlianPayOrderResponse = (LianLianPayOrderResponse) data;
                if (lianlianPayOrderResponse.isSucceed()) {

                    // The same response data is both kept as the order number for verification and
                    // handed to the LianLian manager. The manager reports back through
                    // onPaySuccess, onPayCancel and onPayFailure because this activity is passed
                    // as the listener.
                    mOrderNo = lianlianPayOrderResponse.getData();
                    String s = lianlianPayOrderResponse.getData();
                    LianLianPayManager lianLianPay = new LianLianPayManager();

                    if (TextUtil.isEmpty(mOrderID)) {
                        showVerifyFailureDialog("信息错误，请一会再试");
                    } else {
                        lianLianPay.pay(this, SpUser.getInstance().getUserModel().getXid(), s, getRemain(), 100, this, getBalance() + "", mOrderID);
                    }
                } else {
                    showToast(lianlianPayOrderResponse.getError());
                }
                break;

            case KPaid:     //资金支付
                ErrorCodeResponse paidResponse = (ErrorCodeResponse) data;
                if (paidResponse.isSucceed()) {
                    // A successful balance-only payment goes straight to paySuccess without a
                    // verify request. It then sets is_card to 1 in the "ms_share" map stored in
                    // SpConfig, creating the map if none is saved.
                    paySuccess();

                    HashMap<Homepage.THomepage, Integer> msMap = (HashMap<Homepage.THomepage, Integer>) SpConfig.getInstance().getSerializable("ms_share");
                    if (msMap != null) {
                        msMap.put(Homepage.THomepage.is_card, 1);
                    } else {
                        msMap = new HashMap<>();
                        msMap.put(Homepage.THomepage.is_card, 1);
                    }

                    SpConfig.getInstance().save("ms_share", msMap);
                } else {
                    showToast(paidResponse.getError());
                }
                break;

            case KPaySuccessVerify: {     //第三方支付成功后的回调验证
                ErrorCodeResponse verifyResponse = (ErrorCodeResponse) data;
                if (verifyResponse.isSucceed()) {
                    // Clearing the order number keeps a later verify from reusing it.
                    mOrderNo = "";
                    paySuccess();

                    /**广播消息**/
                    if ("28".equals(mCardInfo.getString(TRechargeCardInfo.card_type))) {
                        // Only card info whose card_type string is exactly "28" triggers the
                        // order-list refresh notification.
                        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_list_refresh);   //通知订单列表刷新
                    }

                } else {
                    showVerifyFailureDialog(verifyResponse.getError());
                }
                break;
            }

            default:
                break;
        }

    }

    @Override
    public void onNetworkError(int id, NetError error) {
        // The base handler runs first, then the loading state is cleared. Failures of the WeChat
        // and LianLian order requests add nothing beyond that.
        super.onNetworkError(id, error);
        setViewState(TViewState.normal);

        switch (id) {
            case KVipOrder:
            case KGoldVipOrder:
                showVerifyFailureDialog("数据错误，请一会再试");
                break;
            case KWeChat:
            case KLianlian:
                break;

            case KPaid:     //资金支付
                // Debug builds show the error message and keep the screen open. Release builds
                // show a plain failure toast and close it.
                if (LogMgr.isDebug()) {
                    showToast("购买失败，错误码" + error.message());
                } else {
                    showToast("购买失败");
                    finish();
                }
                break;

            case KPaySuccessVerify: {     //第三方支付成功后的回调验证
                showVerifyFailureDialog("支付失败，请联系客服");
                break;
            }

            default:
                break;
        }
    }

    /**
     * 支付成功弹窗
     */
    private void showSuccessDialog() {
        // Cancelling by back press or outside touch is disabled, so only the dialog's buttons
        // close it. Each button sets RESULT_OK and finishes this screen.
        final RechargeVipSuccessDialog dialog = new RechargeVipSuccessDialog(this);
        dialog.setData(mCardInfo);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(TDialogClickEvent clickType) {
                switch (clickType) {
                    case confirm:   //查看订单列表
                        dialog.dismiss();

                        Bundle bundle = new Bundle();
                        bundle.putInt("order_current", 0);

                        // The order list opens on tab 0 with order_type 1 for gold cards, 3 when
                        // card_type is 28, and 2 otherwise.
                        if (getIsGoldCard()) {             //金卡会员
                            bundle.putInt("order_type", 1);
                        } else if (mCardInfo.getInt(TRechargeCardInfo.card_type, 0) == 28) {
                            bundle.putInt("order_type", 3);
                        } else {
                            bundle.putInt("order_type", 2);
                        }

                        ActivityUtil.getInstance().startOrderList(RechargeDetailActivity.this, bundle);
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case cancel:
                        dialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 第三方支付成功后的验证失败弹窗
     *
     * @param msg 提示内容
     */
    private void showVerifyFailureDialog(String msg) {
        // Has only a left button labelled exit. Either click and any dismissal call finish, so
        // every path out of this dialog ends the activity.
        DialogData data = new DialogData();
        data.save(TDialogData.content, msg);
        data.save(TDialogData.btn_left, "退出");

        final GlobalDialog dialog = DialogUtil.getDialog(this, data);
        dialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(TDialogClickEvent clickType) {
                switch (clickType) {
                    case confirm:
                        dialog.dismiss();
                        finish();
                        break;
                    case cancel:
                        dialog.dismiss();
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }


    /**
     * LianLian success runs the same verify request as a Ping++ success, with mChannel already set
     * to "lianlian".
     */
    @Override
    public void onPaySuccess() {   //连连支付成功

        getDataFromNet(KPaySuccessVerify);

    }

    /**
     * Cancelling the LianLian payment does nothing, so the screen stays as it is for another
     * attempt.
     */
    @Override
    public void onPayCancel() {

    }

    @Override
    public void onPayFailure(int errcode, String reason) {

        showPayFailureDialog();

    }

    //支付失败，是否重新支付
    private void showPayFailureDialog() {
        // Confirm leaves the screen open so the user can press recharge again. Only cancel
        // finishes the activity.
        DialogData data = new DialogData();
        data.save(TDialogData.content, "温馨提示\r\n本次支付失败，是否重新支付？");
        data.save(TDialogData.btn_left, "退出");
        data.save(TDialogData.btn_right, "继续支付");

        final GlobalDialog dialog = DialogUtil.getDialog(this, data);
        dialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(TDialogClickEvent clickType) {
                switch (clickType) {
                    case confirm:
                        break;
                    case cancel:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * ping++   支付结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        结果数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Ping++ reports through the "pay_result" extra. "fail" offers a retry, "success"
                // starts verification, and any other value or a non-OK result code is ignored.
                String result = data.getExtras().getString("pay_result");

                if (result.equals("fail")) {
                    showPayFailureDialog();
                } else if (result.equals("success")) {

                    getDataFromNet(KPaySuccessVerify);
                }
            }
        } else if (requestCode == KREQUEST_CODE_BUY) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * 支付成功后更新已支付金额、待支付金额、账户余额以及优惠券、红包的使用状态
     */
    private void paySuccess() {
        // Reads both fields before setPayMoney and setUasbleMoney overwrite them below. Example:
        // 300 of balance, 70 third-party and 100 already paid gives 470 paid.
        mPaid = getBalance() + getRemain() + mPaid;       //改变本地的已支付金额 = 使用余额 + 三方支付金额 + 先前已支付金额
        mCardInfo.save(TRechargeCardInfo.paid, mPaid);

        // The balance used was already removed from mNeedRecharge by the balance-field watcher, so
        // only the third-party part is subtracted here. With 70 due and 70 paid, the result is 0.
        mNeedRecharge -= getRemain();                 //改变本地的待支付金额 = 原待支付金额 - 三方支付金额

        if (getBalance() > 0) {               //改变本地的余额

            // Only the balance actually spent is removed from the stored balance, truncated to an
            // integer.
            mRemain = (int) (mRemain - getBalance());
            mCardInfo.save(TRechargeCardInfo.remain, mRemain);
        }

        mTvPaid.setText(NumberUtil.limitDoubleDecimal(mPaid, KKeepCount));              //已支付金额
        mTvNeedRecharge.setText(NumberUtil.limitDoubleDecimal(mNeedRecharge, KKeepCount));  //待支付金额

        // Nothing left due shows the success dialog. Otherwise the next amount is prefilled, the
        // discount flags are cleared so they are not applied again, and the progress page is
        // opened.
        if (mNeedRecharge <= 0) {                       //本地是否还需要充值

            showSuccessDialog();                        //显示成功弹窗
        } else {

            if (mNeedRecharge <= KMaxRechargeAmount) {
                setPayMoney((int) mNeedRecharge + "");
            } else {
                setPayMoney(KMaxRechargeAmount + "");
            }

            if (mCardInfo.getBoolean(TRechargeCardInfo.is_use, false)) {      //改变优惠券使用状态
                mCardInfo.save(TRechargeCardInfo.is_use, false);
            }

            if (mCardInfo.getBoolean(TRechargeCardInfo.is_red_bag_use, false)) {      //改变红包使用状态
                mCardInfo.save(TRechargeCardInfo.is_red_bag_use, false);
            }

            /**
             * 跳转购买进度页面
             */
            Intent intent = new Intent(this, BuyRechargeCardProress.class);
            // Uses the same extra keys that initData reads, plus payment_page true, so the next
            // screen receives the updated paid and remain values.
            intent.putExtra("recharge_card", mCardInfo);
            intent.putExtra("pay_limit", KMaxRechargeAmount);
            intent.putExtra("pay_limit_desc", mPayLimitDesc);                        //充值上限文案
            intent.putExtra("payment_page", true);
            startActivity(intent);

            finish();
        }

        // Runs in both branches and writes the integer part of the remaining due amount into the
        // balance field. That triggers the balance watcher again.
        setUasbleMoney((int) mNeedRecharge + "");
    }

    /**
     * 获取使用的账户余额
     */
    private double getBalance() {
        try {
            // Empty or unparseable text counts as 0 balance used.
            return !TextUtil.isEmpty(mEtUasbleMoney.getText().toString()) ? Double.parseDouble(mEtUasbleMoney.getText().toString()) : 0d;
        } catch (Exception e) {
            LogMgr.e(TAG, e);
        }
        return 0d;
    }

    /**
     * 获取三方支付金额
     */
    private double getRemain() {

        // Returns 0 whenever the third-party section is not VISIBLE, whatever the amount field
        // holds. The trimmed text is parsed without a catch.
        if (mViewThirdPartyPayment.getVisibility() == View.VISIBLE) {
            if (!TextUtil.isEmpty(mEtMoney.getText().toString())) {
                return Double.parseDouble(mEtMoney.getText().toString().trim());
            } else {
                return 0d;
            }
        } else {
            return 0d;
        }
    }

    /**
     * 设置可用余额
     *
     * @param price 金额
     */
    private void setUasbleMoney(String price) {
        mEtUasbleMoney.setText(price);
    }

    /**
     * 设置三方充值金额
     *
     * @param remain 金额
     */
    private void setPayMoney(String remain) {
        mEtMoney.setText(remain);
    }

    /**
     * 判断是否是金卡vip
     */
    private boolean getIsGoldCard() {
        // Gold card means grade_type 1 in the card info. It is false while mCardInfo is null.
        return mCardInfo != null && mCardInfo.getInt(TRechargeCardInfo.grade_type) == 1;
    }
}
