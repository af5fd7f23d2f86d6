/*
 * Binds BaseResponse to a BuyCardCenterInfo payload and adds nothing of its own.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.vip.BuyCardCenterInfo;

import lib.hd.network.response.BaseResponse;

public class BuyCardCenterResponse extends BaseResponse<BuyCardCenterInfo> {
}
