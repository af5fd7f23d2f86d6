/*
 * Tab for archived micro-shop customers: it sends the same request as the all-customers tab but
 * with value 1, and sets isFilingData to true so the menu offers unarchive.
 */
package com.ixtetix.app.fragment.customer.ms;

import com.ixtetix.app.network.NetworkRequestFactory;

import lib.hd.notify.GlobalNotifier;

public class MSListFilingFragment extends BaseMSFragment {

    private final int KMSFiling = 1;

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.msCustomer(KMSFiling));
    }

    @Override
    public boolean isFilingData() {
        return true;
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

    @Override
    String getFooterEmptyViewContent() {
        // Shown only when updateUser reaches its shop-ready branch; the \n splits the message
        // across two lines.
        return "归档客户来源于微店，\n先来分享微店吧！";
    }
}
