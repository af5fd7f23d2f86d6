/*
 * Declares a list response of ChatInfo items that reuses HDConversationResponse's enum instead of
 * its own.
 */
package com.ixtetix.app.network.response.im;

import com.ixtetix.app.bean.im.ChatInfo;

import lib.hd.network.response.BaseListResponse;

public class ChatListResponse extends BaseListResponse<ChatInfo, HDConversationResponse.THDConversationResponse> {
}
