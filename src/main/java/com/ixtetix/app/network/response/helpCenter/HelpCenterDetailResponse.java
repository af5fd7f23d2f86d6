package com.ixtetix.app.network.response.helpCenter;

import com.ixtetix.app.bean.helpCenter.HelpCenterDetail;

import lib.hd.network.response.BaseResponse;

/**
 * Description : 帮助中心明细
 */
public class HelpCenterDetailResponse extends BaseResponse<HelpCenterDetail> {
}
