package com.ixtetix.app.views;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtetix.app.R;

import lib.self.view.swipeRefresh.header.BaseHeader;

/**
 * Pull-to-refresh header of the wallet list (WalletActivity): it carries the screen's title bar background, so pulling the
 * list down shows the title bar's colour above the first row.
 */
public class WalletLayoutHeader extends BaseHeader {

    public WalletLayoutHeader(Context context) {
        this(context, null);
    }

    public WalletLayoutHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.titlebar_bg_wallet);
    }
}
