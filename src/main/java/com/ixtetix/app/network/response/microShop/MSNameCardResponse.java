package com.ixtetix.app.network.response.microShop;

import com.ixtetix.app.bean.microShop.MSNameCard;

import lib.hd.network.response.BaseResponse;

/**
 * Description : 名片
 */
public class MSNameCardResponse extends BaseResponse<MSNameCard> {
}
