/*
 * Response type whose payload is an ActionShare; all of its behavior is inherited from
 * BaseResponse.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.ActionShare;

import lib.hd.network.response.BaseResponse;

public class ActionShareResponse extends BaseResponse<ActionShare> {
}
