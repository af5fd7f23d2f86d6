// Stand-in for the Easemob chat SDK's com.easemob.chat.EMGroupManager (not served): the in-memory chat
// service has no server groups, so none are loaded or found.
package com.easemob.chat;

public class EMGroupManager {
    private static final EMGroupManager sInstance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return sInstance;
    }

    /** Nothing is stored between runs, so there is nothing to load. */
    public void loadAllGroups() {
    }

    public EMGroup getGroup(String groupId) {
        return null;
    }
}
