package com.ixtetix.app.views;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtetix.app.R;

import lib.self.view.swipeRefresh.header.BaseHeader;

/**
 * Pull-to-refresh header of the member-card purchase list (RechargeVipActivity): it carries the screen's title bar background, so pulling the
 * list down shows the title bar's colour above the first row.
 */
public class VipLayoutHeader extends BaseHeader {

    public VipLayoutHeader(Context context) {
        this(context, null);
    }

    public VipLayoutHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.bg_buy_card);
    }
}
