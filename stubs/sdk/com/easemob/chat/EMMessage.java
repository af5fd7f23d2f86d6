// Stand-in for the Easemob chat SDK's com.easemob.chat.EMMessage (not served): one chat message of the
// in-memory chat service (see EMChatManager).
package com.easemob.chat;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public Direct direct;
    public Status status = Status.CREATE;
    private final Type type;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private MessageBody body;
    private long msgTime;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    /** A text message from the signed-in user to a single-chat peer; send it with EMChatManager.sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = new EMMessage(Type.TXT, Direct.SEND);
        m.body = new TextMessageBody(content);
        m.to = to;
        return m;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public MessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        // The in-memory service sets no message attributes.
        return defaultValue;
    }

    /** The copy the receiver's conversation holds. */
    EMMessage received() {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.body = body;
        m.chatType = chatType;
        m.from = from;
        m.to = to;
        m.msgTime = msgTime;
        m.status = Status.SUCCESS;
        return m;
    }

    void stamp(String from, long time) {
        this.from = from;
        this.msgTime = time;
    }
}
