package com.ixtetix.app.fragment.action;

import com.ixtetix.app.network.NetworkRequestFactory;

import lib.hd.notify.GlobalNotifier;

/**
 * Lists used coupons (couponList filter 1, paged by last item id) and reloads whenever a
 * wipeRefreshCoupon notice is published, as UnusedCouponFragment does after a successful
 * redemption.
 */
public class UsedCouponFragment extends BaseCouponFragment {

	@Override
	public void getDataFromNet() {
		exeNetworkRequest(0, NetworkRequestFactory.couponList(1,
				getLastItemId(), getLimit()));
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
		super.onGlobalNotify(type, data);

		if (type == GlobalNotifier.TNotifyType.wipeRefreshCoupon) {
			refresh();
		}
	}

}
