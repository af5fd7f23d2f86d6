/*
 * Tests chat by opening ChatActivity with a peer built from a contact-list item, typing into the
 * message field and tapping send, then checking the texts on screen and the Easemob unread count.
 * Logging in as another account changes which side's conversations are read. So the black-list
 * test logs in as the sender, then as the receiver, and closes its screens between turns.
 */
package com.ixtetix.app.peer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.im.ChatActivity;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem.TCircleContactListItem;

import org.junit.Test;

/**
 * Chat on the Easemob stand-in, through ChatActivity as a peer's card opens it ("contact",
 * "peer_info").
 */
public class ChatTest extends AppTestBase {

    /**
     * The peer carries only an im id and a nickname, and it goes in as "peer_info" with "contact"
     * set to true.
     */
    private ChatActivity openChat(String imId, String name) {
        CircleContactListItem peer = new CircleContactListItem();
        peer.save(TCircleContactListItem.im_id, imId);
        peer.save(TCircleContactListItem.nickname, name);
        Intent intent = new Intent(app(), ChatActivity.class);
        intent.putExtra("contact", true);
        intent.putExtra("peer_info", peer);
        return bringUp(ChatActivity.class, intent);
    }

    /**
     * Sets the text and taps send with no wait, so the callers read the screen straight after.
     */
    private void say(ChatActivity chat, String text) throws Exception {
        ((EditText) chat.findViewById(R.id.chat_et_content)).setText(text);
        click(chat.findViewById(R.id.chat_tv_send));
    }

    /**
     * Reads the conversation with imId of the account that logged in last, so the same imId gives
     * different counts after a login switch.
     */
    private static int unreadFrom(String imId) {
        return EMChatManager.getInstance().getConversationByType(imId, EMConversation.EMConversationType.Chat).getUnreadMsgCount();
    }

    @Test
    public void messageSentShowsInItsConversation() throws Exception {
        EMChatManager.getInstance().login("hd_a1", "pwd", null);
        ChatActivity chat = openChat("hd_b1", "王建国");
        say(chat, "您好，房贷还做吗");
        assertTrue(texts(chat).contains("我: 您好，房贷还做吗"));
        assertTrue(texts(chat).contains("王建国"));
    }

    @Test
    public void unreadCountsAndBlackList() throws Exception {
        EMChatManager.getInstance().login("hd_a2", "pwd", null);
        say(openChat("hd_b2", "李晓梅"), "第一条");
        // The previous account's screens are closed and the stack emptied before the other side
        // logs in.
        closeScreens();
        stack.clear();

        // The receiver has it unread until the chat is opened.
        EMChatManager.getInstance().login("hd_b2", "pwd", null);
        assertEquals(1, unreadFrom("hd_a2"));
        ChatActivity chat = openChat("hd_a2", "张伟");
        assertTrue(texts(chat).contains("张伟: 第一条"));
        // Opening the chat read the message, so the unread count drops from 1 to 0.
        assertEquals(0, unreadFrom("hd_a2"));
        // The black-list is set while logged in as hd_b2, the receiver, so the second message from
        // hd_a2 must leave unread at 0 and stay off the screen.
        EMContactManager.getInstance().addUserToBlackList("hd_a2", true);
        closeScreens();
        stack.clear();

        // Nothing from a black-listed sender arrives.
        EMChatManager.getInstance().login("hd_a2", "pwd", null);
        say(openChat("hd_b2", "李晓梅"), "第二条");
        EMChatManager.getInstance().login("hd_b2", "pwd", null);
        assertEquals(0, unreadFrom("hd_a2"));
        assertFalse(texts(openChat("hd_a2", "张伟")).contains("张伟: 第二条"));
    }
}
