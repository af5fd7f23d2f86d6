package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.XDMgrHomepageInfo;

import lib.hd.network.response.BaseResponse;

/**
 * 同行主页: the peer's card (details).
 */
public class XDMgrHomepageResponse extends BaseResponse<XDMgrHomepageInfo> {
}
