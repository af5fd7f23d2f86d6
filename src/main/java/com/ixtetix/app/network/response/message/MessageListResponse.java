/*
 * Message list response: a BaseListResponse over MessageBean items, typed by the one-constant enum
 * TMessageList.
 */
package com.ixtetix.app.network.response.message;

import com.ixtetix.app.bean.message.MessageBean;

import lib.hd.network.response.BaseListResponse;

public class MessageListResponse extends BaseListResponse<MessageBean,MessageListResponse.TMessageList>{

    public enum TMessageList{
        list;
    }
}
