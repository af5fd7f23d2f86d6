// Stand-in for the Easemob chat SDK's com.easemob.chat.EMGroup (not served): a chat group's name.
package com.easemob.chat;

public class EMGroup {
    private final String groupName;

    public EMGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
