/*
 * Lets the user top up a balance toward the price of a card or package, then moves on to buying it
 * once the balance is enough. initData works out the shortfall from the card, balance and coupon
 * passed in the intent. The user picks a channel and an amount, and getDataFromNet asks the server
 * for a Ping++ charge (Alipay or WeChat) or a LianLian order. Payment results come back through
 * onActivityResult or the OnPayListener callbacks and all meet in onRechargeSuccess. That method
 * first makes sure an unfinished order exists and matches the current price and coupon. It then
 * updates the balance and either shows a result dialog or opens the purchase confirmation once
 * nothing is left to pay.
 */
package com.ixtetix.app.activity.vip;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.bean.action.Coupon.TCoupon;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo.TRechargeCardInfo;
import com.ixtetix.app.bean.vip.UnfinishedOrder;
import com.ixtetix.app.bean.vip.UnfinishedOrder.TUnfinishedOrder;
import com.ixtetix.app.dialog.ConfirmBuyVpkDialog;
import com.ixtetix.app.dialog.CommonDialog;
import com.ixtetix.app.dialog.RechargeResultDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.GetPingPlusChargeResponse;
import com.ixtetix.app.network.response.LianLianPayOrderResponse;
import com.ixtetix.app.network.response.UnfinishedOrderIDResponse;
import com.pingplusplus.android.PaymentActivity;

import lib.hd.activity.base.BaseActivity;
import lib.hd.bean.city.City;
import lib.hd.bean.city.City.TCity;
import lib.hd.network.response.BaseResponse;
import lib.hd.notify.GlobalNotifier;
import lib.hd.notify.GlobalNotifier.TNotifyType;
import lib.hd.pay.lianlian.LianLianPayManager;
import lib.hd.pay.lianlian.OnPayListener;
import lib.self.LogMgr;
import lib.self.utils.NumberUtil;
import lib.self.utils.TextUtil;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.network.image.NetworkImageView;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class RechargeDetailAcivity extends BaseActivity implements OnPayListener {
    /**
     * Result code for the purchase confirmation screen; a RESULT_OK from it closes this screen
     * too.
     */
    private final int REQUEST_CODE_CONFIRM_BUY = 2;
    /**
     * Upper bound for one top-up, used both to prefill the amount field and to reject larger
     * input.
     */
    private final int maxAmount = 3000;
    private final String wechatPayType = "wx";
    private final String alipayPayType = "alipay";
    private final String memPackageType = "mem_package";
    private final String memCardType = "mem_card";
    /**
     * These three values are both the selected channel and the task id of that channel's request;
     * onNetworkResponse and onNetworkSuccess switch on them, so they must stay distinct from the
     * two order task ids below.
     */
    private final int PAY_TYPE_ALIPAY = 0;
    private final int PAY_TYPE_WECHAT = 1;
    private final int PAY_TYPE_LIANLIAN = 2;
    private final int TASK_UNFINISHED_ORDER = 3;
    private final int TASK_UPDATE_ORDER = 4;
    private final int REQUEST_CODE_PAYMENT = 1;
    private final int REQUEST_CODE_RECHARGE = 2;
    private Coupon coupon;
    private RechargeCardInfo cardInfo;
    /**
     * Read only for package top-ups, where requestOrder takes its zone id.
     */
    private City city;
    private NetworkImageView cardImage;
    private TextView explainText;
    /**
     * Chooses between the card and package order types and is passed on to the confirmation
     * screen.
     */
    private boolean isCardRecharge;
    private View lianlianLayout;
    private TextView nameText;
    /**
     * Cleared once a good id exists, either from the intent's unfinished order or from a
     * successful create request.
     */
    private boolean needCreateOrder = true;
    /**
     * Shortfall still to pay: price minus balance minus coupon value, lowered by each successful
     * top-up; it can reach zero or go below.
     */
    double needRecharge;
    private TextView needRechargeText;
    private TextView numberText;
    private View alipayLayout;
    /**
     * Amount of the last validated top-up, added to the balance when that payment succeeds.
     */
    private int amount;
    EditText moneyEdit;
    private double price;
    private int payType;
    private TextView priceText;
    private double remainMoney;
    private TextView remainText;
    private View wechatLayout;
    /**
     * When set, each completed top-up logs a conversion event and marks the user as having bought.
     */
    private boolean umengStatsEnabled;
    /**
     * Server id of the unfinished order; initData clears needCreateOrder when it is present, and
     * it is sent with order updates.
     */
    private String goodId;
    private UnfinishedOrder unfinishedOrder;
    /**
     * Set when the passed-in order no longer matches the current price or coupon, so the next
     * successful payment updates it first.
     */
    private boolean orderChanged;

    @Override
    public int getContentViewId() {
        return R.layout.activity_recharge_detail;
    }

    @Override
    public void initData() {
        int couponId = 0;
        this.umengStatsEnabled = getIntent().getBooleanExtra("umeng_stats", false);
        this.cardInfo = (RechargeCardInfo) getIntent().getSerializableExtra("recharge_card");
        // A missing balance counts as zero, while price is read without a default.
        this.remainMoney = this.cardInfo.getDouble(TRechargeCardInfo.remain, 0.0d);
        this.price = this.cardInfo.getDouble(TRechargeCardInfo.price);
        this.coupon = (Coupon) getIntent().getSerializableExtra("coupon");
        double val = 0.0d;
        if (this.coupon != null) {
            val = this.coupon.getDouble(TCoupon.val, 0.0d);
            couponId = this.coupon.getInt(TCoupon.id);
        }
        // Example: price 500, balance 120 and a coupon worth 30 leave 350 to pay.
        this.needRecharge = (this.price - this.remainMoney) - val;
        this.city = (City) getIntent().getSerializableExtra("recharge_city");
        this.isCardRecharge = getIntent().getBooleanExtra(Extra.KType, false);
        this.unfinishedOrder = (UnfinishedOrder) getIntent().getSerializableExtra("unfinished_order");
        if (this.unfinishedOrder != null) {
            this.goodId = this.unfinishedOrder.getString(TUnfinishedOrder.good_id);
            // Example: an order saved at price 400 while the card now costs 500, or saved with
            // coupon 7 while coupon 9 is passed, is marked changed; with no coupon, the id
            // compared is 0.
            if (this.unfinishedOrder.getInt(TUnfinishedOrder.price) < this.price || this.unfinishedOrder.getInt(TUnfinishedOrder.coupon, 0) != couponId) {
                this.orderChanged = true;
            }
        }
        // An unfinished order without a good id still counts as needing creation.
        if (!TextUtil.isEmpty(this.goodId)) {
            this.needCreateOrder = false;
        }
    }

    @Override
    public void findViews() {
        this.cardImage = (NetworkImageView) findViewById(R.id.recharge_detail_iv_img);
        this.nameText = (TextView) findViewById(R.id.recharge_detail_tv_name);
        this.numberText = (TextView) findViewById(R.id.recharge_detail_tv_number);
        this.priceText = (TextView) findViewById(R.id.recharge_detail_tv_price);
        this.alipayLayout = findViewById(R.id.me_recharge_detail_alipay);
        this.lianlianLayout = findViewById(R.id.me_recharge_detail_lianlian);
        this.wechatLayout = findViewById(R.id.me_recharge_detail_wechat);
        this.explainText = (TextView) findViewById(R.id.me_recharge_detail_tv_explain);
        this.remainText = (TextView) findViewById(R.id.recharge_detail_tv_remain);
        this.needRechargeText = (TextView) findViewById(R.id.recharge_detail_tv_need_recharge);
        this.moneyEdit = (EditText) findViewById(R.id.recharge_detail_et_money);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.me_recharge_detail_layout_alipay);
        setOnClickListener(R.id.me_recharge_detail_layout_lianlian);
        setOnClickListener(R.id.me_recharge_detail_layout_wechat);
        setOnClickListener(R.id.me_recharge_detail_bt_recharge);
        this.cardImage.load(this.cardInfo.getString(TRechargeCardInfo.img));
        this.nameText.setText(this.cardInfo.getString(TRechargeCardInfo.name));
        if (!TextUtil.isEmpty(this.cardInfo.getString(TRechargeCardInfo.number))) {
            // The number is shown only when it is non-empty, with a suffix appended.
            this.numberText.setText(this.cardInfo.getString(TRechargeCardInfo.number) + "单");
        }
        this.priceText.setText(this.cardInfo.getString(TRechargeCardInfo.price));
        this.explainText.setOnClickListener(this);
        this.remainText.setText(NumberUtil.format(this.remainMoney, 2));
        this.needRechargeText.setText(NumberUtil.format(this.needRecharge, 2));
        // The prefill is the shortfall truncated to whole units and capped at maxAmount: 350.75
        // becomes 350, and 5000 becomes 3000.
        if (this.needRecharge <= maxAmount) {
            this.moneyEdit.setText(String.valueOf((int) this.needRecharge));
        } else {
            this.moneyEdit.setText(String.valueOf(maxAmount));
        }
        this.moneyEdit.addTextChangedListener(new MoneyTextWatcher(this));
        // The highlighted view and payType must agree; onClick keeps them in step through
        // selectPayType.
        this.wechatLayout.setSelected(true);
        this.payType = PAY_TYPE_WECHAT;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.me_recharge_detail_layout_alipay:
                selectPayType(PAY_TYPE_ALIPAY);
                this.payType = PAY_TYPE_ALIPAY;
                return;
            case R.id.me_recharge_detail_layout_wechat:
                selectPayType(PAY_TYPE_WECHAT);
                this.payType = PAY_TYPE_WECHAT;
                return;
            case R.id.me_recharge_detail_layout_lianlian:
                selectPayType(PAY_TYPE_LIANLIAN);
                this.payType = PAY_TYPE_LIANLIAN;
                return;
            case R.id.me_recharge_detail_bt_recharge:
                // The recharge button goes through getDataFromNet, which validates the amount
                // before any request is sent.
                getDataFromNet();
                return;
            case R.id.me_recharge_detail_tv_explain:
                intent = new Intent(this, ActionWebViewActivity.class);
                intent.putExtra("title", "人工转账说明");
                intent.putExtra("url", " http://www.lender.example/h5/app/event/payinfo/payinfo.html");
                startActivity(intent);
                return;
            default:
                return;
        }
    }

    private void selectPayType(int type) {
        // All three channels are cleared first, so only the chosen one stays highlighted; an
        // unknown type leaves none selected.
        this.alipayLayout.setSelected(false);
        this.lianlianLayout.setSelected(false);
        this.wechatLayout.setSelected(false);
        switch (type) {
            case PAY_TYPE_ALIPAY:
                this.alipayLayout.setSelected(true);
                return;
            case PAY_TYPE_WECHAT:
                this.wechatLayout.setSelected(true);
                return;
            case PAY_TYPE_LIANLIAN:
                this.lianlianLayout.setSelected(true);
                return;
            default:
                return;
        }
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addImageViewLeft(R.drawable.titlebar_icon_back_selector, new BackClickListener(this));
        getTitleBar().addTextViewMid(R.string.titlebar_recharge);
    }

    @Override
    public void getDataFromNet() {
        String moneyStr = this.moneyEdit.getText().toString();
        if (TextUtil.isEmpty(moneyStr)) {
            showToast("请输入充值金额");
            return;
        }
        // Amounts from 0 to maxAmount pass; 3001 or a negative value shows a toast and sends
        // nothing.
        this.amount = Integer.parseInt(moneyStr);
        if (this.amount > maxAmount || this.amount < 0) {
            showToast("请输入正确的充值金额");
            return;
        }
        // onNetworkSuccess or onNetworkError dismisses this dialog.
        showLoadingDialog();
        // The channel constant is reused as the task id, so the response handlers know which
        // parser and flow to use.
        switch (this.payType) {
            case PAY_TYPE_ALIPAY:
                exeNetworkRequest(this.payType, NetworkRequestFactory.getPingPlusCharge(this.amount, this.alipayPayType));
                return;
            case PAY_TYPE_WECHAT:
                exeNetworkRequest(this.payType, NetworkRequestFactory.getPingPlusCharge(this.amount, this.wechatPayType));
                return;
            case PAY_TYPE_LIANLIAN:
                exeNetworkRequest(this.payType, NetworkRequestFactory.getLianlianPayOrder(this.amount));
                return;
            default:
                return;
        }
    }

    @Override
    public Object onNetworkResponse(int taskId, NetworkResponse volleyResponse) {
        LogMgr.debug(this.TAG, volleyResponse.getText());
        // A parse failure is only logged; the response object is still returned, and
        // onNetworkSuccess decides by its isSucceed.
        switch (taskId) {
            case PAY_TYPE_ALIPAY:
            case PAY_TYPE_WECHAT:
                GetPingPlusChargeResponse response1 = new GetPingPlusChargeResponse();
                try {
                    JsonParser.parsePingPlusPayOrder(volleyResponse.getText(), response1);
                } catch (JSONException e) {
                    LogMgr.debugError(this.TAG, e);
                }
                return response1;
            case PAY_TYPE_LIANLIAN:
                LianLianPayOrderResponse response2 = new LianLianPayOrderResponse();
                try {
                    JsonParser.parseLianlianPayOrder(volleyResponse.getText(), response2);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                return response2;
            case TASK_UNFINISHED_ORDER:
                UnfinishedOrderIDResponse response3 = new UnfinishedOrderIDResponse();
                try {
                    JsonParser.parse(volleyResponse.getText(), response3);
                } catch (JSONException e3) {
                    LogMgr.debugError(this.TAG, e3);
                }
                return response3;
            case TASK_UPDATE_ORDER:
                BaseResponse response = new BaseResponse();
                try {
                    JsonParser.parse(volleyResponse.getText(), response);
                } catch (JSONException e4) {
                    LogMgr.debugError(this.TAG, e4);
                }
                return response;
            default:
                return super.onNetworkResponse(taskId, volleyResponse);
        }
    }

    @Override
    public void onNetworkSuccess(int taskId, Object data) {
        UnfinishedOrder unfinishedOrder;
        dismissLoadingDialog();
        String order;
        Intent intent;
        switch (taskId) {
            case PAY_TYPE_ALIPAY:
            case PAY_TYPE_WECHAT:
                GetPingPlusChargeResponse response1 = (GetPingPlusChargeResponse) data;
                if (!response1.isSucceed()) {
                    showToast(response1.getError());
                    return;
                }
                // The charge payload goes to the Ping++ PaymentActivity, whose outcome arrives in
                // onActivityResult under REQUEST_CODE_PAYMENT.
                order = response1.getData();
                intent = new Intent(this, PaymentActivity.class);
                intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", order);
                startActivityForResult(intent, REQUEST_CODE_PAYMENT);
                return;
            case PAY_TYPE_LIANLIAN:
                LianLianPayOrderResponse response2 = (LianLianPayOrderResponse) data;
                if (response2.isSucceed()) {
                    // LianLian reports the outcome through onPaySuccess, onPayCancel or
                    // onPayFailure on this activity.
                    new LianLianPayManager().pay(this, App.getAppUser().getInt(User.TUser.xid), response2.getData(), this.amount, 100, this);
                    return;
                } else {
                    showToast(response2.getError());
                    return;
                }
            case TASK_UNFINISHED_ORDER:
                UnfinishedOrderIDResponse response = (UnfinishedOrderIDResponse) data;
                if (response.isSucceed()) {
                    // needCreateOrder is cleared before onRechargeSuccess runs again, so
                    // requestOrder returns false and the balance update goes ahead instead of
                    // another create request.
                    this.goodId = response.getData();
                    setViewState(TViewState.normal);
                    this.needCreateOrder = false;
                    unfinishedOrder = new UnfinishedOrder();
                    unfinishedOrder.save(TUnfinishedOrder.good_id, this.goodId);
                    unfinishedOrder.save(TUnfinishedOrder.price, this.price);
                    GlobalNotifier.getInstance().publish(TNotifyType.refresh_recharge, unfinishedOrder);
                    onRechargeSuccess();
                    return;
                }
                setViewState(TViewState.failed);
                showToast(response.getError());
                return;
            case TASK_UPDATE_ORDER:
                BaseResponse response3 = (BaseResponse) data;
                if (response3.isSucceed()) {
                    unfinishedOrder = new UnfinishedOrder();
                    unfinishedOrder.save(TUnfinishedOrder.good_id, this.goodId);
                    unfinishedOrder.save(TUnfinishedOrder.price, this.price);
                    GlobalNotifier.getInstance().publish(TNotifyType.refresh_recharge, unfinishedOrder);
                    // Clearing orderChanged before re-entering onRechargeSuccess keeps
                    // requestOrder from sending the update again.
                    this.orderChanged = false;
                    setViewState(TViewState.normal);
                    onRechargeSuccess();
                    return;
                }
                setViewState(TViewState.failed);
                showToast(response3.getError());
                return;
            default:
                return;
        }
    }

    @Override
    public void onNetworkError(int taskId, NetError error) {
        super.onNetworkError(taskId, error);
        dismissLoadingDialog();
        // Only the order tasks switch the page to its failed state, from which onRetryClick
        // resends the order request; for charge failures the loading dialog is just dismissed.
        switch (taskId) {
            case TASK_UNFINISHED_ORDER:
            case TASK_UPDATE_ORDER:
                setViewState(TViewState.failed);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPaySuccess() {
        onRechargeSuccess();
    }

    /**
     * A cancelled LianLian payment leaves the screen as it is.
     */
    @Override
    public void onPayCancel() {
    }

    @Override
    public void onPayFailure(int code, String description) {
        LogMgr.debug(this.TAG, "code = " + code);
        LogMgr.debug(this.TAG, "message = " + description);
        showPayFailDialog();
    }

    private void showPayFailDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setPositiveText("继续支付");
        dialog.setNegativeText("退出");
        dialog.setContent("本次支付失败！\r\n是否重新支付或选择其他支付方式支付？");
        // PayRetryListener decides what the two buttons do.
        dialog.setOnDialogClickListener(new PayRetryListener(this));
        dialog.show();
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        return false;
    }

    @Override
    protected void handleKeyBackEvent() {
        showCancelPayDialog();
    }

    private void showCancelPayDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setPositiveText("继续");
        dialog.setNegativeText("退出");
        dialog.setContent("是否取消支付此笔订单？ ");
        // CancelPayListener decides what continuing or leaving does.
        dialog.setOnDialogClickListener(new CancelPayListener(this));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PAYMENT) {
            // A "pay_result" other than "fail" or "success" does nothing.
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (result.equals("fail")) {
                    showPayFailDialog();
                } else if (result.equals("success")) {
                    onRechargeSuccess();
                }
            }
        } else if (requestCode == REQUEST_CODE_CONFIRM_BUY && resultCode == RESULT_OK) {
            // A completed purchase on the confirmation screen closes this screen as well.
            finish();
        }
    }

    /**
     * Shared end point of every successful payment; it can run twice for one payment, because
     * requestOrder may send an order request whose success calls this method again.
     */
    private void onRechargeSuccess() {
        // Published on every call, including a first pass that only sends the order request.
        GlobalNotifier.getInstance().publish(TNotifyType.refresh_recharge);
        // When a create or update request goes out, the rest waits for its success, which
        // re-enters here with the order state settled.
        if (!requestOrder()) {
            if (this.umengStatsEnabled) {
                onEvent("OrderPageBuyMembershipGuideConversion");
                App.getAppUser().save(TUser.is_buy, true);
            }
            // Example: balance 120, shortfall 350 and a top-up of 200 give balance 320 and
            // shortfall 150.
            this.remainMoney += this.amount;
            this.needRecharge -= this.amount;
            this.remainText.setText(NumberUtil.format(this.remainMoney, 2));
            this.needRechargeText.setText(NumberUtil.format(this.needRecharge, 2));
            // Once nothing is left to pay, the updated balance and the order go to the
            // confirmation screen instead of the result dialog.
            if (this.needRecharge <= 0.0d) {
                Intent intent = new Intent(this, ConfirmBuyVpkDialog.class);
                this.cardInfo.save(TRechargeCardInfo.remain, this.remainMoney);
                intent.putExtra("recharge_card", this.cardInfo);
                intent.putExtra(Extra.KType, this.isCardRecharge);
                // Without an order from the intent, one is built that holds only the good id.
                if (this.unfinishedOrder == null) {
                    this.unfinishedOrder = new UnfinishedOrder();
                    this.unfinishedOrder.save(TUnfinishedOrder.good_id, this.goodId);
                }
                intent.putExtra("unfinished_order", this.unfinishedOrder);
                if (this.city != null) {
                    intent.putExtra("recharge_city", this.city);
                }
                intent.putExtra("coupon", this.coupon);
                intent.putExtra("from_recharge_detail", true);
                startActivityForResult(intent, REQUEST_CODE_CONFIRM_BUY);
                return;
            }
            // Same prefill rule as in setViewsValue, applied to the new shortfall.
            if (this.needRecharge <= maxAmount) {
                this.moneyEdit.setText(String.valueOf((int) this.needRecharge));
            } else {
                this.moneyEdit.setText(String.valueOf(maxAmount));
            }
            RechargeResultDialog recharge_dialog = new RechargeResultDialog(this);
            recharge_dialog.setRechargeAmount(NumberUtil.format(this.amount, 2));
            recharge_dialog.setRemain(NumberUtil.format(this.remainMoney, 2));
            recharge_dialog.setNeedRecharge(NumberUtil.format(this.needRecharge, 2));
            // The result dialog can only be closed through its confirm listener.
            recharge_dialog.setCanceledOnTouchOutside(false);
            recharge_dialog.setCancelable(false);
            recharge_dialog.setOnConfirmListener(new RechargeConfirmListener(this, recharge_dialog));
            recharge_dialog.show();
        }
    }

    // Creates the order, or updates it when price or coupon changed; returns true if a request was sent
    private boolean requestOrder() {
        // Nothing to send when an order exists and still matches the price and coupon.
        if (!this.needCreateOrder && !this.orderChanged) {
            return false;
        }
        String cardType;
        String zoneId = null;
        // "0" is sent when no coupon applies.
        String couponId = "0";
        // Card top-ups send no zone; package top-ups need the city from the intent for its zone
        // id.
        if (this.isCardRecharge) {
            cardType = "mem_card";
        } else {
            zoneId = this.city.getString(TCity.zone_id);
            cardType = "mem_package";
        }
        if (this.coupon != null) {
            couponId = this.coupon.getString(TCoupon.id);
        }
        showLoadingDialog();
        // Both requests end in onNetworkSuccess or onNetworkError, which dismiss the loading
        // dialog and set the page state.
        setViewState(TViewState.loading);
        if (this.needCreateOrder) {
            exeNetworkRequest(TASK_UNFINISHED_ORDER, NetworkRequestFactory.createUnfinishedOrder(cardType, this.cardInfo.getString(TRechargeCardInfo.card_type), zoneId, couponId));
        } else if (this.orderChanged) {
            exeNetworkRequest(TASK_UPDATE_ORDER, NetworkRequestFactory.modifyUnfinishedOrder(cardType, this.cardInfo.getString(TRechargeCardInfo.card_type), zoneId, couponId, this.goodId));
        }
        return true;
    }

    @Override
    public boolean onRetryClick() {
        // After a failed order request, the request is resent unless the base class handles the
        // retry; true is returned either way.
        if (!super.onRetryClick()) {
            requestOrder();
        }
        return true;
    }
}
