// Stand-in for the Easemob chat SDK's com.easemob.chat.EMContactManager (not served): the signed-in user's
// black list, kept in memory.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private static final EMContactManager sInstance = new EMContactManager();
    private final List<String> blackList = new ArrayList<>();

    public static EMContactManager getInstance() {
        return sInstance;
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<>(blackList);
    }

    /** both: also hide own messages from that user (no difference in memory). */
    public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
        if (username == null || username.length() == 0) {
            throw new EaseMobException("empty username");
        }
        if (!blackList.contains(username)) {
            blackList.add(username);
        }
    }

    public synchronized void deleteUserFromBlackList(String username) throws EaseMobException {
        if (username == null || username.length() == 0) {
            throw new EaseMobException("empty username");
        }
        blackList.remove(username);
    }
}
