/*
 * Tab for all micro-shop customers: requests msCustomer with value 0 under request id 0, keeps the
 * default isFilingData of false so its menu offers archive, and reloads on ms_filing
 * notifications.
 */
package com.ixtetix.app.fragment.customer.ms;

import com.ixtetix.app.network.NetworkRequestFactory;

import lib.hd.notify.GlobalNotifier;

public class MSListAllFragment extends BaseMSFragment {

    private final int KMSAll = 0;

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.msCustomer(KMSAll));
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        super.onGlobalNotify(type, object);
        switch (type) {
            case ms_filing:
                refresh();
                break;
        }
    }
}
