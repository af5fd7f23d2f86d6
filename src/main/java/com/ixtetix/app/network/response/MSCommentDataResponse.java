/*
 * Response type carrying an MSCommentBean payload; everything else is inherited.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.microShop.MSCommentBean;

import lib.hd.network.response.BaseResponse;

public class MSCommentDataResponse extends BaseResponse<MSCommentBean> {
}
