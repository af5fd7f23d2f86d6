package com.ixtetix.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * 充值成功: the amount paid in, the balance now and what is still to pay; its button reports to the
 * confirm listener.
 */
public class RechargeResultDialog extends BaseDialog {

    private String mAmount, mRemain, mNeed;
    private View.OnClickListener mConfirmListener;

    public RechargeResultDialog(Context ctx) {
        super(ctx);
    }

    public void setRechargeAmount(String amount) {
        mAmount = amount;
        fill();
    }

    public void setRemain(String remain) {
        mRemain = remain;
        fill();
    }

    public void setNeedRecharge(String need) {
        mNeed = need;
        fill();
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        mConfirmListener = listener;
        fill();
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_recharge_result;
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
    }

    /** The values set so far into the views, once they are there (the views may come first). */
    private void fill() {
        TextView amount = (TextView) findViewById(R.id.dialog_recharge_result_tv_amount);
        if (amount != null) {
            amount.setText(mAmount);
            ((TextView) findViewById(R.id.dialog_recharge_result_tv_remain)).setText(mRemain);
            ((TextView) findViewById(R.id.dialog_recharge_result_tv_need)).setText(mNeed);
            findViewById(R.id.dialog_recharge_result_tv_ok).setOnClickListener(mConfirmListener);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
