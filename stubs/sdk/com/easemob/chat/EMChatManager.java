// Stand-in for the Easemob chat SDK's com.easemob.chat.EMChatManager (not served): an in-memory chat service.
// Sign-in succeeds locally; each user has own conversations. A sent message is kept in the sender's conversation
// and delivered into the receiver's conversation with the sender (unread there), unless the receiver black-listed
// the sender. No network, nothing persisted beyond the JVM.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager sInstance = new EMChatManager();

    private final Map<String, Hashtable<String, EMConversation>> byUser = new java.util.HashMap<>();
    private Hashtable<String, EMConversation> conversations = new Hashtable<>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners = new LinkedHashMap<>();
    private String currentUser;

    public static EMChatManager getInstance() {
        return sInstance;
    }

    /** Signs in locally as username; any password is accepted. */
    public void login(String username, String password, EMCallBack callback) {
        synchronized (this) {
            currentUser = username;
            conversations = tableOf(username);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The signed-in user name, null before login. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** Conversations live only in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** Nicknames are not kept; succeeds once signed in. */
    public synchronized boolean updateCurrentUserNick(String nick) {
        return currentUser != null;
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg.local";
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        listeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        listeners.remove(listener);
    }

    /** The live table; callers synchronize on it while iterating. */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    private synchronized Hashtable<String, EMConversation> tableOf(String user) {
        Hashtable<String, EMConversation> t = byUser.get(user);
        if (t == null) {
            t = new Hashtable<>();
            byUser.put(user, t);
        }
        return t;
    }

    private static EMConversation conversationIn(Hashtable<String, EMConversation> table, String username) {
        synchronized (table) {
            EMConversation c = table.get(username);
            if (c == null) {
                c = new EMConversation(username, EMConversation.EMConversationType.Chat);
                table.put(username, c);
            }
            return c;
        }
    }

    public EMConversation getConversationByType(String username, EMConversation.EMConversationType type) {
        Hashtable<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            EMConversation c = conversations.get(username);
            if (c == null) {
                c = new EMConversation(username, type);
                conversations.put(username, c);
            }
            return c;
        }
    }

    public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        return getAllConversations().remove(username) != null;
    }

    public int getUnreadMsgsCount() {
        int n = 0;
        Hashtable<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            for (EMConversation c : conversations.values()) {
                n += c.getUnreadMsgCount();
            }
        }
        return n;
    }

    /** Rooms are never joined in the in-memory service. */
    public EMChatRoom getChatRoom(String roomId) {
        return null;
    }

    /** Stores the message in the conversation with its receiver and reports a delivery ack. */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        message.stamp(currentUser, System.currentTimeMillis());
        message.status = EMMessage.Status.SUCCESS;
        getConversationByType(message.getTo(), EMConversation.EMConversationType.Chat).addMessage(message);
        if (!EMContactManager.getInstance().blackListOf(message.getTo()).contains(currentUser)) {
            conversationIn(tableOf(message.getTo()), currentUser).addMessage(message.received());
        }
        notify(new EMNotifierEvent(EMNotifierEvent.Event.EventDeliveryAck, message));
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void notify(EMNotifierEvent event) {
        List<EMEventListener> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> e : listeners.entrySet()) {
                if (e.getValue().contains(event.getEvent())) {
                    targets.add(e.getKey());
                }
            }
        }
        for (EMEventListener l : targets) {
            l.onEvent(event);
        }
    }
}
