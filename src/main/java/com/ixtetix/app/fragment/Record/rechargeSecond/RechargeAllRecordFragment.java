/*
 * Requests a page of pay records through getAllPayRecord with kind KRechargeRecord and filter 0,
 * issued under request id 0 to match.
 */
package com.ixtetix.app.fragment.Record.rechargeSecond;

import com.ixtetix.app.fragment.Record.BaseRecordFragment;
import com.ixtetix.app.network.NetworkRequestFactory;

public class RechargeAllRecordFragment extends BaseRecordFragment {


    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getAllPayRecord(KRechargeRecord, 0, getOffset(), getLimit()));
    }

    private final int KRechargeRecord = 1;

}
