package com.ixtetix.app.activity.order;

/**
 * "关闭推送": turns order push off.
 */
class ClosePushListener extends PushToggleListener {
    ClosePushListener(OrderInTimeFilterActivity activity) {
        super(activity, 0);
    }
}
