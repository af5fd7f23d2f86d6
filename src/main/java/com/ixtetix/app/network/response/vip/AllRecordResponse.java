/*
 * BaseListResponseSimple typed to AllRecord items; the empty constructor adds no state.
 */
package com.ixtetix.app.network.response.vip;

import com.ixtetix.app.bean.vip.AllRecord;

import lib.hd.network.response.BaseListResponseSimple;

public class AllRecordResponse extends BaseListResponseSimple<AllRecord> {
    public AllRecordResponse() {
    }

}
