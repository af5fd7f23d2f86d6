package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.RippleDataDetails;

import lib.hd.network.response.BaseResponse;

/**
 * 推荐同行: one peer's card (JsonParser.parse(String, RippleDetailResponse)).
 */
public class RippleDetailResponse extends BaseResponse<RippleDataDetails> {
}
