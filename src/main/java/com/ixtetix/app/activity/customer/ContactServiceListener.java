/*
 * Reacts to the customer-service dialog: on confirm it dials a fixed number through Utils.call.
 */
package com.ixtetix.app.activity.customer;

import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.utils.Utils;

/**
 * Grab failed for another reason: confirm calls customer service.
 */
class ContactServiceListener implements BaseDialog.OnDialogClickListener {

    ContactServiceListener(android.app.Activity activity) {
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
        // Cancel and any other event make no call.
        if (event == BaseDialog.TDialogClickEvent.confirm) {
            Utils.call("400-0000-000");
        }
    }
}
