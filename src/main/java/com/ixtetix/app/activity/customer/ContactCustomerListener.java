package com.ixtetix.app.activity.customer;

import android.app.Activity;

import com.ixtetix.app.activity.order.ContactDialogListener;
import com.ixtetix.app.network.response.ApiResponse;

/**
 * Order grabbed: confirm (立即联系) calls the customer and opens the call record; cancel (稍后联系)
 * opens the order's follow-up page.
 */
class ContactCustomerListener extends ContactDialogListener {

    ContactCustomerListener(Activity activity, ApiResponse response) {
        super(activity, response);
    }
}
