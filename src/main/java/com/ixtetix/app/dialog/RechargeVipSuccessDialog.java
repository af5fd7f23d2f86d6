/*
 * Shows the dialog that follows a membership card purchase, styled as gold or VIP depending on the
 * card's grade_type. For a gold card, setData fills the gold panel and, when getVipInfo is
 * present, also fills the VIP panel with that offer. For any other grade it hides the gold panel,
 * puts the card itself in the VIP panel and restyles the buy and grab buttons to match. Taps on
 * close, buy and grab reach onClick, which only reports events to the inherited listener.
 */
package com.ixtetix.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo.TRechargeCardInfo;
import com.ixtetix.app.dialog.base.BaseDialog;

import lib.self.network.image.NetworkImageView;
import lib.self.utils.TextUtil;

//充值会员成功，购买金版或砖石版弹窗
public class RechargeVipSuccessDialog extends BaseDialog {

    /**
     * Views of the gold panel; findViews binds them and setData fills them only for a gold card.
     */
    private NetworkImageView mIvGoldIcon;
    private TextView mTvGoldName;
    private TextView mTvGoldDesc;
    private TextView mTvGoldPrice;
    private View mViewGold;

    /**
     * Views of the VIP panel, which shows either the card itself or, for a gold card, the extra
     * offer from getVipInfo.
     */
    private NetworkImageView mIvVipIcon;
    private TextView mTvVipName;
    private TextView mTvVipDesc;
    private TextView mTvVipPrice;
    private View mViewVip;

    private TextView mTvBuy;
    private TextView TvGrab;


    public RechargeVipSuccessDialog(Context ctx) {
        super(ctx);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_recharge_vip_success;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        mViewGold = findViewById(R.id.dialog_recharge_card_success_ViewGold);
        mIvGoldIcon = (NetworkImageView) findViewById(R.id.dialog_recharge_card_success_IvGoldIcon);
        mTvGoldName = (TextView) findViewById(R.id.dialog_recharge_card_success_TvGoldName);
        mTvGoldDesc = (TextView) findViewById(R.id.dialog_recharge_card_success_TvGoldDesc);
        mTvGoldPrice = (TextView) findViewById(R.id.dialog_recharge_card_success_TvGoldPrice);

        mViewVip = findViewById(R.id.dialog_recharge_card_success_ViewVip);
        mIvVipIcon = (NetworkImageView) findViewById(R.id.dialog_recharge_card_success_IvVipIcon);
        mTvVipName = (TextView) findViewById(R.id.dialog_recharge_card_success_TvVipName);
        mTvVipDesc = (TextView) findViewById(R.id.dialog_recharge_card_success_TvVipDesc);
        mTvVipPrice = (TextView) findViewById(R.id.dialog_recharge_card_success_TvVipPrice);

        mTvBuy = (TextView) findViewById(R.id.dialog_recharge_card_success_tvBuy);
        TvGrab = (TextView) findViewById(R.id.dialog_recharge_card_success_TvGrab);

    }

    @Override
    public void setViewsValue() {
        // Registers the close, buy and grab ids through the inherited helper; onClick below tells
        // them apart by view id.
        setOnClickListener(R.id.dialog_recharge_card_success__IvClose);
        setOnClickListener(R.id.dialog_recharge_card_success_tvBuy);
        setOnClickListener(R.id.dialog_recharge_card_success_TvGrab);
    }

    @Override
    public void onClick(View v) {
        // Close and buy both report cancel and grab reports confirm; no branch dismisses the
        // dialog itself, and any other id is ignored.
        switch (v.getId()) {
            case R.id.dialog_recharge_card_success__IvClose:
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogClick(TDialogClickEvent.cancel);
                }
                break;

            case R.id.dialog_recharge_card_success_tvBuy://购买砖石版
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogClick(TDialogClickEvent.cancel);
                }
                break;

            case R.id.dialog_recharge_card_success_TvGrab://抢单
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogClick(TDialogClickEvent.confirm);
                }
                break;
        }
    }

    public void setData(RechargeCardInfo data) {
        // Decides the whole layout: for example, grade_type 1 takes the gold styling here, while 0
        // or 2 falls through to the VIP branch below.
        if (getIsGoldCard(data)) {
            //显示金版
            showView(mViewGold);
            mTvBuy.setBackgroundResource(R.drawable.bg_stroke_gold_round_shape);
            mTvBuy.setTextColor(0xffcfa460);
            TvGrab.setBackgroundResource(R.drawable.bg_yellow_radient);

            mIvGoldIcon.load(data.getString(TRechargeCardInfo.img), R.mipmap.ic_avatar_default);
            mTvGoldName.setText(data.getString(TRechargeCardInfo.name));
            mTvGoldPrice.setText(data.getString(TRechargeCardInfo.price));
            // The description line is hidden rather than left blank when its text is empty; the
            // same rule applies in both panels.
            if (!TextUtil.isEmpty(data.getString(TRechargeCardInfo.desc))) {
                showView(mTvGoldDesc);
                mTvGoldDesc.setText(data.getString(TRechargeCardInfo.desc));
            } else {
                goneView(mTvGoldDesc);
            }

            // For a gold card the VIP offer is optional; without it the VIP panel is hidden and
            // only the gold panel remains.
            if (data.getVipInfo() != null) {
                //显示砖石版
                showView(mViewVip);
                mIvVipIcon.load(data.getVipInfo().getString(TRechargeCardInfo.img), R.mipmap.ic_avatar_default);
                mTvVipName.setText(data.getVipInfo().getString(TRechargeCardInfo.name));
                mTvVipPrice.setText(data.getVipInfo().getString(TRechargeCardInfo.price));
                if (!TextUtil.isEmpty(data.getVipInfo().getString(TRechargeCardInfo.desc))) {
                    showView(mTvVipDesc);
                    mTvVipDesc.setText(data.getVipInfo().getString(TRechargeCardInfo.desc));
                } else {
                    goneView(mTvVipDesc);
                }
            } else {
                goneView(mViewVip);
            }

        } else {
            //显示砖石版
            goneView(mViewGold);
            showView(mViewVip);
            mTvBuy.setBackgroundResource(R.drawable.bg_stroke_blue_round_shape);
            mTvBuy.setTextColor(0xff306fff);
            TvGrab.setBackgroundResource(R.drawable.bg_blue_radient);

            mIvVipIcon.load(data.getString(TRechargeCardInfo.img), R.mipmap.ic_avatar_default);
            mTvVipName.setText(data.getString(TRechargeCardInfo.name));
            mTvVipPrice.setText(data.getString(TRechargeCardInfo.price));
            if (!TextUtil.isEmpty(data.getString(TRechargeCardInfo.desc))) {
                showView(mTvVipDesc);
                mTvVipDesc.setText(data.getString(TRechargeCardInfo.desc));
            } else {
                goneView(mTvVipDesc);
            }
        }

    }

    /**
     * True only when the info is non-null and its grade_type equals 1; null info or any other
     * grade returns false.
     */
    private boolean getIsGoldCard(RechargeCardInfo infoData) {
        return infoData != null && infoData.getInt(TRechargeCardInfo.grade_type) == 1;
    }

}
