package lib.hd.chat.chatuidemo;

import com.easemob.chat.EMChatManager;

/**
 * The signed-in chat account.
 */
public class ChatAccount {
    private static final ChatAccount sInstance = new ChatAccount();

    public static ChatAccount getInstance() {
        return sInstance;
    }

    /**
     * The chat user name, "" before sign-in.
     */
    public String getUserName() {
        String name = EMChatManager.getInstance().getCurrentUser();
        return name == null ? "" : name;
    }
}
