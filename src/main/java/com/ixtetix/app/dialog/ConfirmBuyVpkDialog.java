/*
 * Dialog-styled activity that confirms buying a recharge card, either a member card or an order
 * package, out of the account balance. initData reads the card, city, coupon and unfinished order
 * from intent extras. setViewsValue fills the views and calls refreshPayState, which compares
 * balance plus coupon value with the price and sets canBuy. The main button then either sends a
 * buy request under buyTaskId or opens RechargeDetailAcivity and closes; a coupon picked in
 * SelectCouponActivity returns through onActivityResult and re-runs refreshPayState. A successful
 * buy starts DeleteOrderService with the unfinished order's good id, publishes refresh notices and
 * ends the activity with RESULT_OK through a BuySuccessDialog.
 */
package com.ixtetix.app.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.vip.RechargeDetailAcivity;
import com.ixtetix.app.activity.vip.SelectCouponActivity;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.UnfinishedOrder;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.services.DeleteOrderService;

import lib.hd.bean.city.City;
import lib.hd.network.response.BaseResponse;
import lib.hd.notify.GlobalNotifier;
import lib.hd.utils.PublicUtil;
import lib.self.LogMgr;
import lib.self.ex.activity.DialogActivityEx;
import lib.self.ex.dialog.DialogEx;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.NumberUtil;
import lib.self.utils.TextUtil;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;

import org.json.JSONException;

public class ConfirmBuyVpkDialog extends DialogActivityEx {
    private View deleteView;
    private NetworkImageView iconView;
    private TextView nameText, saveText, moneyText, remainText, rechargeText, tipText, couponMoneyText;
    private TextView needRechargeText, hasCouponText, changeCouponText, numText, cityText;

    private RechargeCardInfo rechargeCard;
    private City city;
    private Coupon coupon;
    private UnfinishedOrder unfinishedOrder;
    private String goodId;
    private boolean umengStats, isMemberCard, fromRechargeDetail;

    private View couponLayout, needRechargeLayout, changeCouponLayout, moneyLayout, cityLayout;

    /**
     * A final int with a constant initializer is a compile-time constant, so it can serve as the
     * case label in onActivityResult.
     */
    private final int couponRequestCode = 1;

    /**
     * Task id passed to exeNetworkRequest and matched again in onNetworkSuccess; it must stay a
     * constant expression to remain usable as a case label.
     */
    private final int buyTaskId = 1;
    /**
     * Only refreshPayState writes this flag, so it stays false until setViewsValue has run once.
     */
    private boolean canBuy = false;

    @Override
    public int getContentViewId() {
        return R.layout.dialog_recharge_tip;
    }

    @Override
    public void initData() {
        // setViewsValue and refreshPayState dereference the card without a check, so callers must
        // always pass "recharge_card".
        rechargeCard = (RechargeCardInfo) getIntent().getSerializableExtra("recharge_card");
        // May be null, and setViewsValue checks for that; the order-package request in onClick
        // reads zone_id from it without a check.
        city = (City) getIntent().getSerializableExtra("recharge_city");
        umengStats = getIntent().getBooleanExtra("umeng_stats", false);
        isMemberCard = getIntent().getBooleanExtra(Extra.KType, false);
        fromRechargeDetail = getIntent().getBooleanExtra("from_recharge_detail", false);
        coupon = (Coupon) getIntent().getSerializableExtra("coupon");
        unfinishedOrder = (UnfinishedOrder) getIntent().getSerializableExtra("unfinished_order");
        // Without an unfinished order, goodId stays null and is handed to DeleteOrderService as
        // null after a successful buy.
        if (unfinishedOrder != null) {
            goodId = unfinishedOrder.getString(UnfinishedOrder.TUnfinishedOrder.good_id);

        }
    }

    @Override
    public void findViews() {
        deleteView = findViewById(R.id.dialog_recharge_delete);
        iconView = (NetworkImageView) findViewById(R.id.dialog_recharge_iv_icon);

        couponLayout = findViewById(R.id.dialog_recharge_layout_coupon);
        needRechargeLayout = findViewById(R.id.dialog_recharge_layout_need_recharge);

        nameText = (TextView) findViewById(R.id.dialog_recharge_tv_name);
        saveText = (TextView) findViewById(R.id.dialog_recharge_tv_save);
        moneyText = (TextView) findViewById(R.id.dialog_recharge_tv_money);
        couponMoneyText = (TextView) findViewById(R.id.dialog_recharge_tv_coupon_money);
        remainText = (TextView) findViewById(R.id.dialog_recharge_tv_remain);

        tipText = (TextView) findViewById(R.id.dialog_recharge_tv_tip);

        rechargeText = (TextView) findViewById(R.id.dialog_recharge_tv_recharge);
        needRechargeText = (TextView) findViewById(R.id.dialog_recharge_tv_need_recharge);

        changeCouponLayout = findViewById(R.id.dialog_recharge_layout_change_coupon);
        hasCouponText = (TextView) findViewById(R.id.dialog_recharge_tv_has_coupon);
        moneyLayout = findViewById(R.id.dialog_recharge_layout_money);
        changeCouponText = (TextView) findViewById(R.id.dialog_recharge_tv_change_coupon);
        numText = (TextView) findViewById(R.id.dialog_recharge_tv_num);

        cityText = (TextView) findViewById(R.id.dialog_confirm_city_tv_content);
        cityLayout = findViewById(R.id.dialog_confirm_city_layout_city);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // All four views route their clicks to onClick; the switch there has cases for three of
        // them.
        deleteView.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        changeCouponLayout.setOnClickListener(this);

        moneyText.setText(rechargeCard.getString(RechargeCardInfo.TRechargeCardInfo.price));

        nameText.setText(rechargeCard.getString(RechargeCardInfo.TRechargeCardInfo.name));

        iconView.load(rechargeCard.getString(RechargeCardInfo.TRechargeCardInfo.img));

        String num = rechargeCard.getString(RechargeCardInfo.TRechargeCardInfo.number);
        // A missing count or "0" hides the label, while for example "3" is shown as "3单".
        if (TextUtil.isEmpty(num) || num.equals("0")) {
            goneView(numText);
        } else {
            numText.setText(num + "单");
        }

        // The balance is shown with two decimals; refreshPayState later colours this same text
        // according to whether it covers the price.
        remainText.setText(NumberUtil.format(rechargeCard.getDouble(RechargeCardInfo.TRechargeCardInfo.remain), 2));

        if (city != null) {
            cityText.setText(city.getString(City.TCity.zone_name));
        }

        if (isMemberCard) {
            saveText.setText(rechargeCard.getString(RechargeCardInfo.TRechargeCardInfo.card_desc));

            tipText.setText("无法购买该会员卡，请先充值");

        } else {
            saveText.setText(rechargeCard.getString(RechargeCardInfo.TRechargeCardInfo.mdnums));

            tipText.setText("无法购买该订单包，请先充值");
        }

        // The coupon row appears when the card has either flag set or a coupon came in with the
        // intent. moneyLayout is hidden first and shown again only when a coupon is present. The
        // three branches are ordered by priority: a chosen coupon, then is_use for usable coupons,
        // and otherwise en_use alone, which gets the "none usable" text.
        if (rechargeCard.getBoolean(RechargeCardInfo.TRechargeCardInfo.is_use, false)
                || rechargeCard.getBoolean(RechargeCardInfo.TRechargeCardInfo.en_use, false)
                || coupon != null) {
            showView(couponLayout);

            goneView(moneyLayout);

            if (coupon != null) {
                couponMoneyText.setText(coupon.getString(Coupon.TCoupon.val));

                hasCouponText.setText("已优惠");

                changeCouponText.setText("更换");

                showView(moneyLayout);

            } else if (rechargeCard.getBoolean(RechargeCardInfo.TRechargeCardInfo.is_use, false)) {
                hasCouponText.setText("您有可用抵用券");

                changeCouponText.setText("选择");

            } else {
                hasCouponText.setText("无可用抵用券");

                changeCouponText.setText("查看");
            }
        } else {
            goneView(couponLayout);
        }

        // Has to run after the coupon is settled, because the coupon's value is counted toward the
        // balance.
        refreshPayState();

        // Runs last, so for member cards it overrides the coupon row chosen above; refreshPayState
        // has still counted any coupon passed in.
        if (isMemberCard) {
            goneView(couponLayout);
            goneView(cityLayout);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_recharge_delete:
                // RESULT_OK on close tells the caller only that the balance covers the price; no
                // purchase has been made on this path.
                if (canBuy) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.dialog_recharge_layout_change_coupon:
                // The current coupon, city and card go to the chooser; its answer comes back to
                // onActivityResult under couponRequestCode.
                Intent it = new Intent(this, SelectCouponActivity.class);
                it.putExtra("coupon", coupon);
                it.putExtra("recharge_city", city);
                it.putExtra("recharge_card", rechargeCard);
                startActivityForResult(it, couponRequestCode);
                break;
            case R.id.dialog_recharge_tv_recharge:
                if (canBuy) {

                    // The loading dialog is dismissed again in onNetworkSuccess once the response
                    // is parsed.
                    showLoadingDialog();
                    if (isMemberCard) {
                        exeNetworkRequest(buyTaskId, NetworkRequestFactory.buyMemberCard(rechargeCard.getString(RechargeCardInfo.TRechargeCardInfo.card_type)));
                    } else {

                        // The coupon id is sent as null when no coupon is chosen, so the request
                        // then carries no discount.
                        exeNetworkRequest(buyTaskId,
                                NetworkRequestFactory.buyOrderPackage(rechargeCard.getString(RechargeCardInfo.TRechargeCardInfo.card_type),
                                        city.getString(City.TCity.zone_id), coupon == null ? null : coupon.getString(Coupon.TCoupon.id)));
                    }
                } else {
                    // When the balance is short, the whole context is forwarded to the recharge
                    // screen and this dialog closes. The city and the unfinished order are added
                    // only when present.
                    Intent intent = new Intent(this, RechargeDetailAcivity.class);
                    intent.putExtra("umeng_stats", umengStats);
                    intent.putExtra("recharge_card", rechargeCard);
                    intent.putExtra("coupon", coupon);
                    intent.putExtra(Extra.KType, isMemberCard);
                    if (unfinishedOrder != null){
                        intent.putExtra("unfinished_order", unfinishedOrder);
                    }
                    if (city != null){
                        intent.putExtra("recharge_city", city);

                    }
                    startActivity(intent);

                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only RESULT_OK is handled, so backing out of the chooser keeps the previous coupon and
        // pay state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case couponRequestCode:
                    if (data != null) {
                        // The returned coupon is used immediately, so the chooser must put
                        // "coupon" into any OK result it sends with data.
                        coupon = (Coupon) data.getSerializableExtra("coupon");

                        couponMoneyText.setText(coupon.getString(Coupon.TCoupon.val));

                        showView(moneyLayout);
                        couponMoneyText.setText(coupon.getString(Coupon.TCoupon.val));

                        hasCouponText.setText("已优惠");

                        changeCouponText.setText("更换");
                    }

                    // Recomputed even when data is null, so canBuy and the shortfall always
                    // reflect the current coupon.
                    refreshPayState();
                    break;
                default:
                    break;
            }
        }
    }

    // Balance plus coupon value decides between buying now and recharging first
    private void refreshPayState() {
        int coupon_val = 0;
        if (coupon != null) {
            // The coupon value is read as an int here, while the views show it via getString.
            coupon_val = coupon.getInt(Coupon.TCoupon.val);
        }

        // Example: a balance of 30, a coupon worth 10 and a price of 35 give 30 + 10 - 35 = 5,
        // which is at least 0, so buying is allowed. A difference of exactly 0 also counts as
        // enough.
        if ((rechargeCard.getDouble(RechargeCardInfo.TRechargeCardInfo.remain) + coupon_val
                - rechargeCard.getDouble(RechargeCardInfo.TRechargeCardInfo.price)) >= 0) {
            goneView(tipText);
            goneView(needRechargeLayout);
            rechargeText.setText("立即购买");
            canBuy = true;
            remainText.setTextColor(getResources().getColor(R.color.blue));
        } else {
            showView(tipText);
            showView(needRechargeLayout);

            // Example: a balance of 20, a coupon worth 10 and a price of 35 give a shortfall of 35
            // - 10 - 20 = 5, shown as the amount still to recharge.
            double need_recharge = rechargeCard.getDouble(RechargeCardInfo.TRechargeCardInfo.price) - coupon_val
                    - rechargeCard.getDouble(RechargeCardInfo.TRechargeCardInfo.remain);

            needRechargeText.setText(NumberUtil.format(need_recharge, 2));
            rechargeText.setText("立即充值");
            canBuy = false;
            remainText.setTextColor(Color.parseColor("#f5561e"));
        }
    }

    @Override
    public Object onNetworkResponse(int taskId, NetworkResponse response) {
        // A parse failure is only logged. The partly filled BaseResponse still reaches
        // onTaskSuccess.
        LogMgr.d(TAG, response.getText());
        BaseResponse result = new BaseResponse();
        try {
            JsonParser.parse(response.getText(), result);
        } catch (JSONException e) {
            LogMgr.d(TAG, e);
        }
        return result;
    }

    @Override
    public void onNetworkSuccess(int taskId, Object result) {
        // Dismissed before any branch, so the spinner goes away on both success and a
        // server-reported error.
        dismissLoadingDialog();
        switch (taskId) {
            case buyTaskId:
                BaseResponse o = (BaseResponse) result;

                if (o.isSucceed()) {
                    // The service is told which unfinished order to drop, using the good id saved
                    // in initData.
                    Intent intent = new Intent(getApplicationContext(), DeleteOrderService.class);
                    intent.putExtra("unfinished_order_id", goodId);
                    startService(intent);

                    // Two notices are published so listeners for either refresh type reload their
                    // data.
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_recharge);
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_recharge_finished);

                    BuySuccessDialog buySuccess = new BuySuccessDialog(this);
                    buySuccess.setData(rechargeCard, isMemberCard);


                    // The success dialog cannot be dismissed by the user, so the only way out is
                    // its listener, which sets RESULT_OK and finishes this activity.
                    buySuccess.setCancelable(false);
                    buySuccess.setCanceledOnTouchOutside(false);

                    buySuccess.setOnBuySuccessListener(new BuySuccessDialog.OnBuySuccessListener() {

                        @Override
                        public void onBuySuccess(int tCard) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });

                    buySuccess.show();

                } else {
                    // The server's error text is shown, and the dialog stays open so the user can
                    // retry.
                    showToast(o.getError());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetworkError(int taskId, NetError error) {
        // The base handling runs first; the error detail is shown in the toast only in debug
        // builds.
        super.onNetworkError(taskId, error);
        if (LogMgr.isDebug()) {
            showToast("购买失败，错误码" + error.getMessage());
        } else {
            showToast("购买失败");
        }
    }

    @Override
    protected DialogEx initLoadingDialog() {
        // Supplies the loading dialog for this activity from PublicUtil.
        return PublicUtil.getLoadingDialog(this);
    }

    @Override
    protected boolean needHandleKeyBackEvent() {
        // Returns true only when the caller set from_recharge_detail; handleKeyBackEvent below
        // then has an empty body.
        return fromRechargeDetail;
    }

    @Override
    protected void handleKeyBackEvent() {
    }
}
