/*
 * Response type carrying an XDYDetailsNearby payload, with all behavior inherited.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.XDYDetailsNearby;

import lib.hd.network.response.BaseResponse;

public class NewcomerResponse extends BaseResponse<XDYDetailsNearby> {
}
