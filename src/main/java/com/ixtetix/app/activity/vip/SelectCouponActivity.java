/*
 * Shows a grouped list of coupons that can be applied to a recharge card purchase, and hands the
 * chosen one back to the calling screen. initData reads the card from the "recharge_card" extra
 * and reads a boolean "data" extra that picks one of two modes. That mode sets the title, which of
 * four requests getDataFromNet sends, and the card key the pick is stored under (coup_height when
 * true, red_height when false). After a refresh, onNetRefreshSuccess marks coupons already stored
 * on the card. Tapping a usable child saves it into the card and finishes with RESULT_OK.
 */
package com.ixtetix.app.activity.vip;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.action.ExpiredCouponActivity;
import com.ixtetix.app.adapter.action.CouponListAdapter;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.bean.vip.GroupCoupon;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo.TRechargeCardInfo;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.SelectCouponResponse;

import java.math.BigDecimal;
import java.util.List;

import lib.hd.activity.base.BaseSRGroupListActivity;
import lib.self.adapter.MultiGroupAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.utils.TextUtil;

import org.json.JSONException;

public class SelectCouponActivity extends BaseSRGroupListActivity<GroupCoupon> {

    private RechargeCardInfo mCardInfo;
    private double mPrice;
    private double mPaid;
    private int mCardType;
    /**
     * Selects the mode and is also passed to the adapter and to JsonParser.parseSelectCoupon, so
     * the list and its parsing follow the same mode.
     */
    private boolean mChoseCoupon;

    @Override
    public MultiGroupAdapterEx initAdapter() {
        return new CouponListAdapter(mChoseCoupon);
    }

    @Override
    public void initData() {
        // The "recharge_card" extra must be present: the next lines call methods on it directly.
        mCardInfo = (RechargeCardInfo) getIntent().getSerializableExtra("recharge_card");
        mChoseCoupon = getIntent().getBooleanExtra("data", false);
        mPrice = mCardInfo.getDouble(TRechargeCardInfo.price);
        mPaid = mCardInfo.getDouble(TRechargeCardInfo.paid);
        mCardType = mCardInfo.getInt(TRechargeCardInfo.card_type);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        if (mChoseCoupon) {
            getTitleBar().addTextViewMid(R.string.titlebar_select_coupons);
        } else {
            getTitleBar().addTextViewMid("选择您的通用券");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.coupon_list_footer;
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.activity_coupon_list_tv);
        setFloatingGroupEnabled(false);
    }

    @Override
    public int getLimit() {
        // The whole list is requested as one page; onNetRefreshSuccess also turns auto-load off.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes group taps, so groups never collapse; expandAllGroup keeps them
        // all open.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        GroupCoupon group = getGroup(groupPosition);
        // Taps on children of an unusable group are swallowed, so nothing is returned from them.
        if (!group.isUsable()) {
            return true;
        }

        Coupon coup = (Coupon) getChild(groupPosition, childPosition);
        if (mChoseCoupon) {
            Intent intent = new Intent();
            // The same card object received in initData is updated and sent back, so its other
            // fields return unchanged.
            mCardInfo.save(TRechargeCardInfo.coup_height, coup);
            intent.putExtra("recharge_card", mCardInfo);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            mCardInfo.save(TRechargeCardInfo.red_height, coup);
            intent.putExtra("recharge_card", mCardInfo);
            setResult(RESULT_OK, intent);
            finish();
        }

        return true;
    }

    @Override
    public void getDataFromNet() {

        // BigDecimal avoids binary rounding: price 10.0 minus paid 9.9 gives "0.1" here, while
        // plain double subtraction gives 0.09999999999999964.
        double needPayMoney = BigDecimal.valueOf(mPrice).subtract(BigDecimal.valueOf(mPaid)).doubleValue();
        // The server receives "1" when the card names a good_id and an empty string otherwise.
        String hasTarget = "";
        if (mCardInfo != null && !TextUtil.isEmpty(mCardInfo.getString(TRechargeCardInfo.good_id))) {
            hasTarget = "1";
        }

        // grade_type 1 uses the zone-based requests; a missing grade_type counts as 0 and uses the
        // VIP requests.
        if (mCardInfo.getInt(TRechargeCardInfo.grade_type, 0) == 1) {
            if (mChoseCoupon)
                exeNetworkRequest(0, NetworkRequestFactory.selectCoupon(mCardInfo.getString(TRechargeCardInfo.zone), "" + needPayMoney, hasTarget, mCardType, getLastItemId(), Integer.MAX_VALUE));
            else
                exeNetworkRequest(0, NetworkRequestFactory.selectRedBag(mCardInfo.getString(TRechargeCardInfo.zone), "" + needPayMoney, hasTarget, mCardType, getLastItemId(), Integer.MAX_VALUE));
        } else {
            if (mChoseCoupon)
                exeNetworkRequest(0, NetworkRequestFactory.selectVipCoupon("" + needPayMoney, hasTarget, mCardType, getLastItemId(), Integer.MAX_VALUE));
            else
                exeNetworkRequest(0, NetworkRequestFactory.selectVipRedBag("" + needPayMoney, hasTarget, mCardType, getLastItemId(), Integer.MAX_VALUE));
        }
    }

    @Override
    public IListResponse<GroupCoupon> parseNetworkResponse(int what, String resultCode) throws JSONException {
        SelectCouponResponse res = new SelectCouponResponse();
        JsonParser.parseSelectCoupon(resultCode, res, mChoseCoupon);
        return res;
    }

    @Override
    public void onNetRefreshSuccess() {
        super.onNetRefreshSuccess();
        setAutoLoadEnable(false);
        Coupon coup = (Coupon) mCardInfo.getSerializable(TRechargeCardInfo.coup_height);
        // Only group 0 is searched, and the loop stops at the first coupon whose id matches; that
        // coupon's select flag is set and the list is redrawn.
        if (coup != null && !getNetData().isEmpty()) {
            List<Coupon> coups = getGroup(0).getCoupons();
            for (int i = 0; i < coups.size(); i++) {
                Coupon c = coups.get(i);
                if (c.getString(Coupon.TCoupon.id).equals(coup.getString(Coupon.TCoupon.id))) {
                    c.save(Coupon.TCoupon.select, true);
                    invalidate();
                    break;
                }
            }
        }

        // The coupon stored under the other key is marked the same way, so both stored coupons can
        // show as selected.
        coup = (Coupon) mCardInfo.getSerializable(TRechargeCardInfo.red_height);
        if (coup != null && !getNetData().isEmpty()) {
            List<Coupon> coups = getGroup(0).getCoupons();
            for (int i = 0; i < coups.size(); i++) {
                Coupon c = coups.get(i);
                if (c.getString(Coupon.TCoupon.id).equals(coup.getString(Coupon.TCoupon.id))) {
                    c.save(Coupon.TCoupon.select, true);
                    invalidate();
                    break;
                }
            }
        }

        expandAllGroup();
    }

    @Override
    public void onClick(View v) {
        // The footer text view opens the expired coupon list.
        startActivity(ExpiredCouponActivity.class);
    }
}
