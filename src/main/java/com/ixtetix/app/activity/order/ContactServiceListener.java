package com.ixtetix.app.activity.order;

import com.ixtetix.app.network.response.ApiResponse;

/**
 * Order grabbed: confirm (联系客户) calls the customer and opens the call record; cancel (稍后联系)
 * opens the order's follow-up page.
 */
class ContactServiceListener extends ContactDialogListener {

    ContactServiceListener(OrderInTimeDetialActivity activity, ApiResponse response) {
        super(activity, response);
    }
}
