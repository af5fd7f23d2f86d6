package com.ixtetix.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo.TRechargeCardInfo;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * 购买成功: the card bought (name, and the member card's text or the order package's); its button
 * closes it and reports the card type to the listener.
 */
public class BuySuccessDialog extends BaseDialog {

    public interface OnBuySuccessListener {
        void onBuySuccess(int tCard);
    }

    private RechargeCardInfo mCard;
    private boolean mIsMemberCard;
    private OnBuySuccessListener mListener;

    public BuySuccessDialog(Context ctx) {
        super(ctx);
    }

    public void setData(RechargeCardInfo card, boolean isMemberCard) {
        mCard = card;
        mIsMemberCard = isMemberCard;
        fill();
    }

    public void setOnBuySuccessListener(OnBuySuccessListener listener) {
        mListener = listener;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_buy_success;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setViewsValue() {
        fill();
        setOnClickListener(R.id.dialog_buy_success_tv_ok);
    }

    /** Shows the card once both it and the views are there (the views may come first). */
    private void fill() {
        TextView name = (TextView) findViewById(R.id.dialog_buy_success_tv_name);
        if (mCard != null && name != null) {
            name.setText(mCard.getString(TRechargeCardInfo.name));
            ((TextView) findViewById(R.id.dialog_buy_success_tv_desc)).setText(mCard.getString(mIsMemberCard
                    ? TRechargeCardInfo.card_desc : TRechargeCardInfo.mdnums));
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener != null) {
            mListener.onBuySuccess(mCard.getInt(TRechargeCardInfo.card_type));
        }
    }
}
