// Stand-in for the Easemob chat SDK's com.easemob.chat.EMContactManager (not served): each user's black list
// (the signed-in user's is the one read and changed), kept in memory; EMChatManager delivers nothing from a
// black-listed sender.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private static final EMContactManager sInstance = new EMContactManager();
    private final java.util.Map<String, List<String>> blackLists = new java.util.HashMap<>();

    public static EMContactManager getInstance() {
        return sInstance;
    }

    synchronized List<String> blackListOf(String user) {
        List<String> l = blackLists.get(String.valueOf(user));
        if (l == null) {
            l = new ArrayList<>();
            blackLists.put(String.valueOf(user), l);
        }
        return l;
    }

    public synchronized List<String> getBlackListUsernames() {
        List<String> blackList = blackListOf(EMChatManager.getInstance().getCurrentUser());
        return new ArrayList<>(blackList);
    }

    /** both: also hide own messages from that user (no difference in memory). */
    public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
        if (username == null || username.length() == 0) {
            throw new EaseMobException("empty username");
        }
        List<String> blackList = blackListOf(EMChatManager.getInstance().getCurrentUser());
        if (!blackList.contains(username)) {
            blackList.add(username);
        }
    }

    public synchronized void deleteUserFromBlackList(String username) throws EaseMobException {
        if (username == null || username.length() == 0) {
            throw new EaseMobException("empty username");
        }
        blackListOf(EMChatManager.getInstance().getCurrentUser()).remove(username);
    }
}
