/*
 * Requests a page of pay records through getAllPayRecord with kind KRechargeRecord and filter 2,
 * issued under request id 2 to match.
 */
package com.ixtetix.app.fragment.Record.rechargeSecond;

import com.ixtetix.app.fragment.Record.BaseRecordFragment;
import com.ixtetix.app.network.NetworkRequestFactory;

public class RechargeIncomeRecordFragment extends BaseRecordFragment {


    @Override
    public void getDataFromNet() {
        exeNetworkRequest(2, NetworkRequestFactory.getAllPayRecord(KRechargeRecord, 2, getOffset(), getLimit()));

    }


    private final int KRechargeRecord = 1;

}
