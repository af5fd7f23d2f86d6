/*
 * Shows a dialog-style screen that summarizes a recharge card purchase, applies voucher and
 * red-envelope discounts, and hands off to payment. initData reads the card from the launching
 * intent. setViewsValue then builds either the grade-type-1 layout (city, gold card, optional VIP
 * card) or the VIP-only layout, decides which discount rows appear, and computes the amount due
 * through updateData. Tapping a discount row opens the coupon picker, whose result replaces the
 * held card and reruns updateData. Tapping pay forwards the card and the incoming pay-limit extras
 * to the recharge detail screen and closes this one.
 */
package com.ixtetix.app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.vip.RechargeDetailActivity;
import com.ixtetix.app.activity.vip.SelectCouponActivity;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.bean.vip.RechargeCardInfo;

import lib.self.ex.activity.DialogActivityEx;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.NumberUtil;
import lib.self.utils.TextUtil;

public class BuyRechargeCardDialog extends DialogActivityEx {
    /**
     * Card being bought, and the one piece of state every step shares. It is replaced as a whole
     * whenever a coupon picker returns, so later reads see the picker's copy.
     */
    private RechargeCardInfo mCardInfo;

    private final int KKeepCount = 2;

    private TextView mTvVipSave;
    private TextView mTvVipDesc;
    private NetworkImageView mIvVipIcon;
    private TextView mTvVipName;
    private TextView mTvGoldSave;
    private TextView mTvGoldDesc;
    private NetworkImageView mIvGoldIcon;
    private TextView mTvGoldName;
    private ImageView mIvHeaderIcon;
    private TextView mTvVipPrice;
    private TextView mTvGoldPrice;
    private View mViewGold;
    private View mViewVip;
    private View mViewCity;
    private TextView mTvCityName;
    private ImageView mIvVoucherArrow;
    private TextView mTvVoucherPrice;
    private ImageView mIvVoucherIcon;
    private View mViewVoucher;
    private ImageView mIvRedEnvelopeArrow;
    private TextView mTvRedEnvelopePrice;
    private ImageView mIvRedEnvelopeIcon;
    private View mViewRedEnvelope;
    private View mViewCannotVoucher;
    private TextView mTvCannotVoucherPrice;
    private View mViewCannotRedEnvelope;
    private TextView mTvCannotRedEnvelopePrice;
    private TextView mTvNeedPaidPrice;
    private TextView mTvPayment;
    private ImageView mIvClose;

    /**
     * These request codes tell onActivityResult which picker is returning, the voucher one or the
     * red-envelope one.
     */
    private final int KREQUEST_CODE_COUPON = 1;
    private final int KREQUEST_CODE_RED_BAG = 2;

    @Override
    public int getContentViewId() {
        return R.layout.dialog_buy_recharge_card;
    }

    @Override
    public void initData() {
        // This is null when the extra is absent, in which case setViewsValue returns before
        // touching any view.
        mCardInfo = (RechargeCardInfo) getIntent().getSerializableExtra("recharge_card");
    }

    @Override
    public void findViews() {
        mViewCity = findViewById(R.id.dialog_viewCity);
        mTvCityName = (TextView) findViewById(R.id.dialog_tvCityName);

        mViewGold = findViewById(R.id.dialog_viewGold);
        mIvGoldIcon = (NetworkImageView) findViewById(R.id.dialog_ivGoldIcon);
        mIvHeaderIcon = (ImageView) findViewById(R.id.dialog_ivHeaderIcon);
        mTvGoldName = (TextView) findViewById(R.id.dialog_tvGoldName);
        mTvGoldPrice = (TextView) findViewById(R.id.dialog_tvGoldPrice);
        mTvGoldDesc = (TextView) findViewById(R.id.dialog_tvGoldDesc);
        mTvGoldSave = (TextView) findViewById(R.id.dialog_tvGoldSave);

        mViewVip = findViewById(R.id.dialog_viewVip);
        mIvVipIcon = (NetworkImageView) findViewById(R.id.dialog_ivVipIcon);
        mTvVipName = (TextView) findViewById(R.id.dialog_tvVipName);
        mTvVipPrice = (TextView) findViewById(R.id.dialog_tvVipPrice);
        mTvVipDesc = (TextView) findViewById(R.id.dialog_tvVipDesc);
        mTvVipSave = (TextView) findViewById(R.id.dialog_tvVipSave);

        mViewVoucher = findViewById(R.id.dialog_viewVoucher);
        mIvVoucherIcon = (ImageView) findViewById(R.id.dialog_ivVoucherIcon);
        mTvVoucherPrice = (TextView) findViewById(R.id.dialog_tvVoucherPrice);
        mIvVoucherArrow = (ImageView) findViewById(R.id.dialog_ivVoucherArrow);

        mViewRedEnvelope = findViewById(R.id.dialog_viewRedEnvelope);
        mIvRedEnvelopeIcon = (ImageView) findViewById(R.id.dialog_ivRedEnvelopeIcon);
        mTvRedEnvelopePrice = (TextView) findViewById(R.id.dialog_tvRedEnvelopePrice);
        mIvRedEnvelopeArrow = (ImageView) findViewById(R.id.dialog_ivRedEnvelopeArrow);

        mViewCannotVoucher = findViewById(R.id.dialog_ViewCannotVoucher);
        mTvCannotVoucherPrice = (TextView) findViewById(R.id.dialog_TvCannotVoucherPrice);
        mViewCannotRedEnvelope = findViewById(R.id.dialog_ViewCannotRedEnvelope);
        mTvCannotRedEnvelopePrice = (TextView) findViewById(R.id.dialog_TvCannotRedEnvelopePrice);

        mTvNeedPaidPrice = (TextView) findViewById(R.id.dialog_tvNeedPaidPrice);

        mTvPayment = (TextView) findViewById(R.id.dialog_tvPayment);

        mIvClose = (ImageView) findViewById(R.id.dialog_ivClose);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        if (mCardInfo == null) {
            return;
        }

        // Read once here to pick the layout. It is read again further down, with a default of 0,
        // to pick the drawables and button background.
        int gradeType = mCardInfo.getInt(RechargeCardInfo.TRechargeCardInfo.grade_type);

        // 显示城市
        if (gradeType == 1) {
            showView(mViewCity);
            mTvCityName.setText(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.zone_name));

            // In this layout the card itself fills the gold block. The VIP block is filled from
            // the nested vip info only when that info is present, and hidden otherwise.
            showView(mViewGold);
            showView(mIvHeaderIcon);
            mTvGoldName.setText(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.name));
            mTvGoldDesc.setText(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.desc));
            mTvGoldPrice.setText(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.price));
            if (!TextUtil.isEmpty(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.save))) {
                showView(mTvGoldSave);
                mTvGoldSave.setText(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.save));
            } else {
                goneView(mTvGoldSave);
            }
            mIvGoldIcon.load(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.img), R.mipmap.ic_avatar_default);

            RechargeCardInfo vipInfo = mCardInfo.getVipInfo();
            if (vipInfo != null) {
                showView(mViewVip);
                mTvVipName.setText(vipInfo.getString(RechargeCardInfo.TRechargeCardInfo.name));
                mIvVipIcon.load(vipInfo.getString(RechargeCardInfo.TRechargeCardInfo.img), R.mipmap.ic_avatar_default);
                mTvVipDesc.setText(vipInfo.getString(RechargeCardInfo.TRechargeCardInfo.desc));
                mTvVipPrice.setText(vipInfo.getString(RechargeCardInfo.TRechargeCardInfo.price));

                if (!TextUtil.isEmpty(vipInfo.getString(RechargeCardInfo.TRechargeCardInfo.save))) {
                    showView(mTvVipSave);
                    mTvVipSave.setText(vipInfo.getString(RechargeCardInfo.TRechargeCardInfo.save));
                } else {
                    goneView(mTvVipSave);
                }
            } else {
                goneView(mViewVip);
            }

        } else {
            // Any other grade type hides the city, the gold block and the header icon, and fills
            // the VIP block from the card itself.
            goneView(mViewCity);
            goneView(mViewGold);
            goneView(mIvHeaderIcon);

            showView(mViewVip);

            mTvVipName.setText(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.name));
            mIvVipIcon.load(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.img), R.mipmap.ic_avatar_default);
            mTvVipDesc.setText(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.desc));
            mTvVipPrice.setText(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.price));

            if (!TextUtil.isEmpty(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.save))) {
                showView(mTvVipSave);
                mTvVipSave.setText(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.save));
            } else {
                goneView(mTvVipSave);
            }
        }

        // A voucher row appears only when the card carries a coupon whose val is non-zero. With
        // is_use true, the clickable row is shown. Otherwise the unclickable row shows the same
        // amount and the clickable row loses its listener. Example: val 20 with is_use false shows
        // only the unclickable row, reading -¥20.
        Coupon couponCoup_height = (Coupon) mCardInfo.getSerializable(RechargeCardInfo.TRechargeCardInfo.coup_height);

        if (couponCoup_height != null && couponCoup_height.getInt(Coupon.TCoupon.val, 0) != 0) {
            if (mCardInfo.getBoolean(RechargeCardInfo.TRechargeCardInfo.is_use, false)) {
                showView(mViewVoucher);
                goneView(mViewCannotVoucher);
                mViewVoucher.setOnClickListener(this);
                mTvVoucherPrice.setText(String.format("-¥%s", couponCoup_height.getString(Coupon.TCoupon.val)));
            } else {
                showView(mViewCannotVoucher);
                goneView(mViewVoucher);
                mViewVoucher.setOnClickListener(null);
                mTvCannotVoucherPrice.setText(String.format("-¥%s", couponCoup_height.getString(Coupon.TCoupon.val)));
            }
        } else {
            goneView(mViewVoucher);
            goneView(mViewCannotVoucher);
        }

        // The red envelope follows the same rule, gated by is_red_bag_use instead of is_use.
        Coupon couponRed_height = (Coupon) mCardInfo.getSerializable(RechargeCardInfo.TRechargeCardInfo.red_height);
        if (couponRed_height != null && couponRed_height.getInt(Coupon.TCoupon.val, 0) != 0) {
            if (mCardInfo.getBoolean(RechargeCardInfo.TRechargeCardInfo.is_red_bag_use, false)) {
                showView(mViewRedEnvelope);
                goneView(mViewCannotRedEnvelope);
                mViewRedEnvelope.setOnClickListener(this);
                mTvRedEnvelopePrice.setText(String.format("-¥%s", couponRed_height.getString(Coupon.TCoupon.val)));
            } else {
                showView(mViewCannotRedEnvelope);
                goneView(mViewRedEnvelope);
                mViewRedEnvelope.setOnClickListener(null);
                mTvCannotRedEnvelopePrice.setText(String.format("-¥%s", couponRed_height.getString(Coupon.TCoupon.val)));
            }
        } else {
            goneView(mViewRedEnvelope);
            goneView(mViewCannotRedEnvelope);
        }

        // Payment and close are always wired by id, while the discount rows got listeners above
        // only when selectable.
        setOnClickListener(R.id.dialog_tvPayment);
        setOnClickListener(R.id.dialog_ivClose);
        // Computes the amount due before the button styling and label are set.
        updateData();

        // Amount already paid, used below only to choose the button label.
        double paid = mCardInfo.getDouble(RechargeCardInfo.TRechargeCardInfo.paid, 0);
        if (mCardInfo.getInt(RechargeCardInfo.TRechargeCardInfo.grade_type, 0) == 1) {
            // Grade type 1 gets the gold button background and the gold voucher icon on both
            // discount rows. Other types get the blue background and the VIP icon.
            mTvPayment.setBackgroundResource(R.drawable.bg_gold_card_round);

            mIvVoucherIcon.setImageResource(R.mipmap.gold_voucher);

            mIvRedEnvelopeIcon.setImageResource(R.mipmap.gold_voucher);
        } else {
            mTvPayment.setBackgroundResource(R.drawable.bg_blue_radient);

            mIvVoucherIcon.setImageResource(R.mipmap.vip_voucher);

            mIvRedEnvelopeIcon.setImageResource(R.mipmap.vip_voucher);
        }

        // A positive paid amount together with a good_id that is not "" switches the button to the
        // continue-payment label; otherwise the pay-now label is used. Example: paid 0 gives
        // pay-now even when good_id is set. A null good_id counts as set, because only the empty
        // string is checked.
        if (paid > 0 && !"".equals(mCardInfo.getString(RechargeCardInfo.TRechargeCardInfo.good_id))) {
            mTvPayment.setText("继续支付");
        } else {
            mTvPayment.setText("立即支付");
        }
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs first for every click.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.dialog_ivClose:
                finish();
                break;
            case R.id.dialog_tvPayment://充值支付信息
                intent = new Intent(this, RechargeDetailActivity.class);
                intent.putExtra("recharge_card", mCardInfo);
                // Passes through the caller's pay limit, falling back to 3000 when that extra is
                // missing, along with its description exactly as given.
                intent.putExtra("pay_limit", getIntent().getIntExtra("pay_limit", 3000));
                intent.putExtra("pay_limit_desc", getIntent().getStringExtra("pay_limit_desc"));
                startActivity(intent);
                // This dialog finishes once payment starts, so backing out of the detail screen
                // does not return to it.
                finish();
                break;
            case R.id.dialog_viewVoucher://代金券选择
                intent = new Intent(this, SelectCouponActivity.class);
                intent.putExtra("recharge_card", mCardInfo);
                // The boolean data extra is true for the voucher request and false for the
                // red-envelope request, and the current card is sent along in both cases.
                intent.putExtra("data", true);
                startActivityForResult(intent, KREQUEST_CODE_COUPON);
                break;
            case R.id.dialog_viewRedEnvelope://红包选择
                intent = new Intent(this, SelectCouponActivity.class);
                intent.putExtra("recharge_card", mCardInfo);
                intent.putExtra("data", false);
                startActivityForResult(intent, KREQUEST_CODE_RED_BAG);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks leave the card, the row texts and the total as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case KREQUEST_CODE_COUPON:
                // The result intent must carry a card whose coupon is set, since both are used
                // without null checks. The returned card replaces the old one before the row text
                // and total are refreshed.
                mCardInfo = (RechargeCardInfo) data.getSerializableExtra("recharge_card");
                Coupon coup_height = (Coupon) mCardInfo.getSerializable(RechargeCardInfo.TRechargeCardInfo.coup_height);
                mTvVoucherPrice.setText(String.format("-¥%s", coup_height.getString(Coupon.TCoupon.val)));
                updateData();
                break;
            case KREQUEST_CODE_RED_BAG:
                mCardInfo = (RechargeCardInfo) data.getSerializableExtra("recharge_card");
                Coupon red_height = (Coupon) mCardInfo.getSerializable(RechargeCardInfo.TRechargeCardInfo.red_height);
                mTvRedEnvelopePrice.setText(String.format("-¥%s", red_height.getString(Coupon.TCoupon.val)));
                updateData();
                break;
            default:
                break;
        }
    }

    /**
     * Amount due is order_price minus the voucher val minus the red-envelope val, where a missing
     * coupon counts as 0. Example: order_price 100.0, voucher val 20 and red-envelope val 5 give
     * 75.0, which is passed to NumberUtil.limitDoubleDecimal with 2. No lower bound is applied, so
     * discounts larger than the price give a negative figure.
     */
    public void updateData() {
        int couponPrice = 0;
        double redBagPrice = 0;

        // A discount is subtracted whenever the card holds it, whether or not its row was shown as
        // selectable.
        Coupon couponCoup_height = (Coupon) mCardInfo.getSerializable(RechargeCardInfo.TRechargeCardInfo.coup_height);
        if (couponCoup_height != null) {
            couponPrice = couponCoup_height.getInt(Coupon.TCoupon.val, 0);
        }

        Coupon couponRed_height = (Coupon) mCardInfo.getSerializable(RechargeCardInfo.TRechargeCardInfo.red_height);
        if (couponRed_height != null) {
            redBagPrice = couponRed_height.getInt(Coupon.TCoupon.val, 0);
        }

        double need_prize;//需要支付的金额
        double modelPrice = mCardInfo.getDouble(RechargeCardInfo.TRechargeCardInfo.order_price, 0);
        need_prize = modelPrice - couponPrice - redBagPrice;

        mTvNeedPaidPrice.setText(NumberUtil.limitDoubleDecimal(need_prize, 2));
    }
}
