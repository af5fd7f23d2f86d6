/*
 * Requests a page of pay records through getAllPayRecord with kind KRechargeRecord and filter 1,
 * issued under request id 1 to match.
 */
package com.ixtetix.app.fragment.Record.rechargeSecond;

import com.ixtetix.app.fragment.Record.BaseRecordFragment;
import com.ixtetix.app.network.NetworkRequestFactory;

public class RechargePayRecordFragment extends BaseRecordFragment {


    @Override
    public void getDataFromNet() {
        exeNetworkRequest(1, NetworkRequestFactory.getAllPayRecord(KRechargeRecord, 1, getOffset(), getLimit()));
    }

    private final int KRechargeRecord = 1;

}
