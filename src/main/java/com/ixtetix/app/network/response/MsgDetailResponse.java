/*
 * Simple list response over MsgDetail elements, adding nothing to BaseListResponseSimple.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.MsgDetail;

import lib.hd.network.response.BaseListResponseSimple;

public class MsgDetailResponse extends BaseListResponseSimple<MsgDetail> {
}
