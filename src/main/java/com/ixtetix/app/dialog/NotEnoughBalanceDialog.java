package com.ixtetix.app.dialog;

import android.content.Context;

/**
 * 充值 (old): a card cheaper than the pending order cannot be bought before that order is finished;
 * one button closes the notice.
 */
public class NotEnoughBalanceDialog extends CommonDialog {

    public NotEnoughBalanceDialog(Context context) {
        super(context);
        setContent("您有一笔未完成的订单，所选卡的金额低于该订单，请先完成之前的订单");
        setPositiveText("知道了");
    }
}
