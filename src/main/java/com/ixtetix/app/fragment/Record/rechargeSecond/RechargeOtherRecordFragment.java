/*
 * Requests a page of pay records through getAllPayRecord with kind KRechargeRecord and filter 3,
 * issued under request id 3 to match.
 */
package com.ixtetix.app.fragment.Record.rechargeSecond;

import com.ixtetix.app.fragment.Record.BaseRecordFragment;
import com.ixtetix.app.network.NetworkRequestFactory;

public class RechargeOtherRecordFragment extends BaseRecordFragment {


    @Override
    public void getDataFromNet() {
        exeNetworkRequest(3, NetworkRequestFactory.getAllPayRecord(KRechargeRecord, 3, getOffset(), getLimit()));
    }

    private final int KRechargeRecord = 1;

}
