/*
 * Types a paged reply of PayRecordItem rows; the count constant is its single extra list key.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.vip.PayRecordItem;

import lib.hd.network.response.BaseListResponse;

/**
 * 支付记录 (a page of PayRecordItem).
 */
public class PayRecordResponse extends BaseListResponse<PayRecordItem, PayRecordResponse.TPayRecordResponse> {
    public enum TPayRecordResponse {
        count,
    }
}
