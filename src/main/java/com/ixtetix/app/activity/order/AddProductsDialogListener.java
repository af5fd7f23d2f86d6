/*
 * Dialog answer that only reacts to confirm, by starting MSMyProductActivity from the given
 * activity. Cancel and any other event close the dialog with no further step.
 */
package com.ixtetix.app.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.ixtetix.app.activity.microShop.MSMyProductActivity;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * List answered 7007 (no products in the shop): confirm opens the shop's products.
 */
class AddProductsDialogListener implements BaseDialog.OnDialogClickListener {
    private final Activity mActivity;

    AddProductsDialogListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mActivity.startActivity(new Intent(mActivity, MSMyProductActivity.class));
        }
    }
}
