/*
 * Requests a page of pay records through getAllPayRecord with kind KBuyRecord and filter 3, paged
 * by the base offset and limit.
 */
package com.ixtetix.app.fragment.Record.buySecond;

import com.ixtetix.app.fragment.Record.BaseRecordFragment;
import com.ixtetix.app.network.NetworkRequestFactory;

public class BuyOtherRecordFragment extends BaseRecordFragment {







    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getAllPayRecord(KBuyRecord, 3, getOffset(), getLimit()));

    }


    private final int KBuyRecord = 2;


}
