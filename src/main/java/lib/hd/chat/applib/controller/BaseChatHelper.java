package lib.hd.chat.applib.controller;

import com.easemob.chat.EMMessage;

import java.util.List;

import lib.hd.chat.chatuidemo.ChatHelper;
import lib.hd.chat.chatuidemo.ChatModel;
import lib.hd.notify.IMNotifier;

/**
 * The app-wide chat helper over the Easemob chat service: one instance (a ChatHelper unless
 * another subclass was made first), its model and its new-message notifier.
 */
public abstract class BaseChatHelper {
    private static BaseChatHelper sInstance;

    private final ChatModel mModel = new ChatModel();
    private final Notifier mNotifier = new Notifier();

    protected BaseChatHelper() {
        sInstance = this;
    }

    public static synchronized BaseChatHelper getInstance() {
        if (sInstance == null) {
            new ChatHelper();
        }
        return sInstance;
    }

    public ChatModel getModel() {
        return mModel;
    }

    public Notifier getNotifier() {
        return mNotifier;
    }

    /**
     * Whether this new message should be announced: not when its chat (user or group id) is set to
     * no-disturb.
     */
    protected boolean isNotifyEnabled(EMMessage message) {
        String chatId = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
        List<String> ids = mModel.getNoDisturbIds();
        return ids == null || !ids.contains(chatId);
    }

    public class Notifier {
        /**
         * Announces a message that arrived outside its open chat: the unread counts refresh, except
         * for chats set to no-disturb.
         */
        public void onNewMessage(EMMessage message) {
            if (isNotifyEnabled(message)) {
                IMNotifier.inst().notify(IMNotifier.TIMNotifyType.update_unread, message);
            }
        }
    }
}
