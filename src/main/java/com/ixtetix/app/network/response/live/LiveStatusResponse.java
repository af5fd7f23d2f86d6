package com.ixtetix.app.network.response.live;

import com.ixtetix.app.bean.live.ApplyLiveStatus;

import lib.hd.network.response.BaseResponse;

/**
 * The anchor's application and booking (details).
 */
public class LiveStatusResponse extends BaseResponse<ApplyLiveStatus> {
}
