/*
 * Tab for all imported customers. It requests the order list with custom value 4 and a limit of
 * Integer.MAX_VALUE, so a single request can ask for every entry, and it reloads on both
 * import_all and import_filing notifications.
 */
package com.ixtetix.app.fragment.customer.imported;

import com.ixtetix.app.network.NetworkRequestFactory;

import lib.hd.notify.GlobalNotifier;

public class ImportListAllFragment extends BaseImportFragment {

    private final int KRequestCustom = 4;

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(KGetImportList, NetworkRequestFactory.orderList(getOffset(),getLimit(), KRequestCustom));
    }

    @Override
    public int getLimit() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        super.onGlobalNotify(type, object);
        switch (type) {
            case import_all:
                refresh();
                break;
            case import_filing:
                refresh();
                break;
        }
    }
}
