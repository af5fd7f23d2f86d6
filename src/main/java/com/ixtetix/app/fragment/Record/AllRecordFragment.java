/*
 * Fetches pay records for the shared record list, sending zero for the first two arguments plus
 * the current offset and limit.
 */
package com.ixtetix.app.fragment.Record;

import com.ixtetix.app.network.NetworkRequestFactory;

public class AllRecordFragment extends BaseRecordFragment {
    private final int KAllRecord = 0;

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(KAllRecord, NetworkRequestFactory.getAllPayRecord(0, 0,getOffset(),getLimit()));
    }
}
