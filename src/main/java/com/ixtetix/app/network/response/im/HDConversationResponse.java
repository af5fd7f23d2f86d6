/*
 * Declares a list response of HDConversation items with an enum naming menu, field, title,
 * contents, count, time and list, which ChatListResponse also uses.
 */
package com.ixtetix.app.network.response.im;

import com.ixtetix.app.bean.im.HDConversation;

import lib.hd.network.response.BaseListResponse;

public class HDConversationResponse extends BaseListResponse<HDConversation, HDConversationResponse.THDConversationResponse>{
    public static enum THDConversationResponse {
        menu,
        field,
        title,
        contents,

        count,
        time,

        list,
    }
}
