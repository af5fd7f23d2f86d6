// Stand-in for the Easemob chat SDK's com.easemob.chat.EMChatRoom (not served): a chat room's name.
package com.easemob.chat;

public class EMChatRoom {
    private final String name;

    public EMChatRoom(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
