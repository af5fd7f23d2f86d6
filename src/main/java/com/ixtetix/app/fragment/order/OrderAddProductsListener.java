/*
 * Built for the list's "no products" answer; only the confirm event opens the shop's product page
 * from the fragment, and any other event only closes the dialog.
 */
package com.ixtetix.app.fragment.order;

import com.ixtetix.app.activity.microShop.MSMyProductActivity;
import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * List answered 7007 (no products in the shop): confirm opens the shop's products.
 */
class OrderAddProductsListener implements BaseDialog.OnDialogClickListener {
    private final OrderBaseListFragment mFragment;

    OrderAddProductsListener(OrderBaseListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        // Cancelling leaves the user on the order list without opening anything.
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            mFragment.startActivity(MSMyProductActivity.class);
        }
    }
}
