/*
 * A BaseListResponse over MSData items whose enum type has the single constant product.
 */
package com.ixtetix.app.network.response.microShop;

import com.ixtetix.app.bean.microShop.MSData;

import lib.hd.network.response.BaseListResponse;

/**
 * Description : 获取我的产品库
 */
public class MSMyProductResponse extends BaseListResponse<MSData,MSMyProductResponse.TMSMyProductResponse> {

    public enum TMSMyProductResponse{
        product,
    }
}
