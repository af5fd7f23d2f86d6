package lib.hd.chat.chatuidemo;

import android.app.Activity;

import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import lib.hd.chat.applib.controller.BaseChatHelper;

/**
 * The app's chat helper: keeps the chat screens in the foreground (their "im_id" is an active
 * chat) and the friend-news switch.
 */
public class ChatHelper extends BaseChatHelper {
    private final List<Activity> mActivities = new ArrayList<>();
    private boolean mFriendNewsEnabled = true;

    public void pushActivity(Activity act) {
        if (act == null || mActivities.contains(act)) {
            return;
        }
        mActivities.add(0, act);
        String chatId = act.getIntent() == null ? null : act.getIntent().getStringExtra("im_id");
        if (chatId != null && !getModel().getActiveChatIds().contains(chatId)) {
            getModel().getActiveChatIds().add(chatId);
        }
    }

    public void popActivity(Activity act) {
        if (act == null || !mActivities.remove(act)) {
            return;
        }
        String chatId = act.getIntent() == null ? null : act.getIntent().getStringExtra("im_id");
        if (chatId != null) {
            getModel().getActiveChatIds().remove(chatId);
        }
    }

    /**
     * Off: messages from friends (one-to-one chats) are not announced.
     */
    public void setFriendNewsEnabled(boolean enabled) {
        mFriendNewsEnabled = enabled;
    }

    @Override
    protected boolean isNotifyEnabled(EMMessage message) {
        return super.isNotifyEnabled(message) && (mFriendNewsEnabled || message.getChatType() != EMMessage.ChatType.Chat);
    }
}
