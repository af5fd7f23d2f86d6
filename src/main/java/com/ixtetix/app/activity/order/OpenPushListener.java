package com.ixtetix.app.activity.order;

/**
 * "开启推送": turns order push on.
 */
class OpenPushListener extends PushToggleListener {
    OpenPushListener(OrderInTimeFilterActivity activity) {
        super(activity, 1);
    }
}
