/*
 * Message-center list of Msg items; its nested enum declares no constants at all.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.Msg;

import lib.hd.network.response.BaseListResponse;

/**
 * 消息中心
 */

public class MsgCenterListResponse extends BaseListResponse<Msg, MsgCenterListResponse.TMsgCenterListResponse> {

    public enum TMsgCenterListResponse {
    }

}
