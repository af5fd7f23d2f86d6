/*
 * Tab for archived imported customers. It sends the same request as the all-customers tab but with
 * custom value 5, and sets isFilingData to true so the item menu offers unarchive.
 */
package com.ixtetix.app.fragment.customer.imported;

import com.ixtetix.app.network.NetworkRequestFactory;

import lib.hd.notify.GlobalNotifier;

public class ImportListFilingFragment extends BaseImportFragment {

    private final int KRequestCustom = 5;

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(KGetImportList, NetworkRequestFactory.orderList(getOffset(), getLimit(), KRequestCustom));
    }

    @Override
    public boolean isFilingData() {
        return true;
    }

    @Override
    public int getLimit() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        super.onGlobalNotify(type, object);
        switch (type) {
            // Unlike the all-customers tab, this tab reloads only on import_filing and ignores
            // import_all.
            case import_filing:
                refresh();
                break;
        }
    }

    @Override
    String getFooterEmptyViewContent() {
        return "您还没有归档客户，先来导入吧！";
    }
}
