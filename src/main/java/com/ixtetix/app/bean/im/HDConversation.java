/*
 * Joins the ChatInfo details to an EMConversation from the Easemob chat library.
 */
package com.ixtetix.app.bean.im;

import com.easemob.chat.EMConversation;

public class HDConversation {

    private ChatInfo
            mChatInfo;
    private EMConversation
            mConversation;

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public EMConversation getConversation() {
        return mConversation;
    }

    public void setConversation(EMConversation conversation) {
        mConversation = conversation;
    }

    /**
     * Reads the id from the conversation's user name, so setConversation must run first or this
     * throws NullPointerException.
     */
    public String getId(){
        return mConversation.getUserName();
    }
}
