package com.ixtetix.app.network.response.microShop;

import com.ixtetix.app.bean.microShop.MSUserInfo;

import lib.hd.network.response.BaseResponse;

/**
 * Description : 用户信息
 */
public class MSUserInfoResponse extends BaseResponse<MSUserInfo> {
}
