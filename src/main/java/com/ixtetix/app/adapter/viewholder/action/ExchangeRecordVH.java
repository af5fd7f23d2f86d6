/*
 * Passes its row view to ViewHolderEx and adds no view accessors of its own.
 */
package com.ixtetix.app.adapter.viewholder.action;

import android.view.View;

import lib.self.adapter.ViewHolderEx;

public class ExchangeRecordVH extends ViewHolderEx {

    public ExchangeRecordVH(View baseView) {
        super(baseView);
    }
}
