/*
 * Shows a one-to-one text chat with a single peer and sends typed text to that peer through
 * EMChatManager. initData works out the peer id and display name from either launch form, and
 * setViewsValue builds the adapter and fills it for the first time. refreshMessages rebuilds the
 * whole list from the stored conversation after a send, on each resume and on each new message
 * from this peer. onResume subscribes to new-message events and marks the chat active; onPause
 * undoes both, so events are only handled while the page is in front.
 */
package com.ixtetix.app.activity.im;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.im.ChatInfo;
import com.ixtetix.app.bean.im.ChatInfo.TChatInfo;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem.TCircleContactListItem;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BaseActivity;
import lib.hd.chat.chatuidemo.ChatHelper;
import lib.hd.notify.IMNotifier;
import lib.self.util.ThreadUtil;
import lib.self.utils.TextUtil;

/**
 * One-to-one chat with a peer: the conversation's messages and a text input. Opened from the
 * conversation list ("im_id", "avatar" = the peer's ChatInfo) or from a peer's card ("contact" true,
 * "peer_info" = CircleContactListItem). While open the chat is active (ChatHelper), so its new
 * messages are read at once; the list's unread counts refresh when it closes.
 */
public class ChatActivity extends BaseActivity implements EMEventListener {

    /**
     * Peer's chat id. It keys the conversation, is the target of sent messages and filters
     * incoming events.
     */
    private String mImId;
    /**
     * Title text and prefix of the peer's rows.
     */
    private String mName;
    private ListView mListView;
    private EditText mInput;
    /**
     * Null until setViewsValue runs, and refreshMessages does nothing while it is null.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initData() {
        if (getIntent().getBooleanExtra("contact", false)) {
            CircleContactListItem peer = (CircleContactListItem) getIntent().getSerializableExtra("peer_info");
            mImId = peer.getString(TCircleContactListItem.im_id);
            // A non-empty remark wins over the nickname. For example, remark "" and nickname "A"
            // give "A".
            mName = TextUtil.isEmpty(peer.getString(TCircleContactListItem.remark))
                    ? peer.getString(TCircleContactListItem.nickname) : peer.getString(TCircleContactListItem.remark);
            // The active-chat list (ChatHelper) reads the chat id from the intent.
            getIntent().putExtra("im_id", mImId);
        } else {
            mImId = getIntent().getStringExtra("im_id");
            ChatInfo info = (ChatInfo) getIntent().getSerializableExtra("avatar");
            // Without a ChatInfo extra the raw chat id becomes the name; otherwise the remark wins
            // over the name when it is non-empty.
            mName = info == null ? mImId : TextUtil.isEmpty(info.getString(TChatInfo.remark))
                    ? info.getString(TChatInfo.name) : info.getString(TChatInfo.remark);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Reads mName, so initData must run before the title bar is built.
        getTitleBar().addTextViewMid(mName);
    }

    @Override
    public void findViews() {
        mListView = (ListView) findViewById(R.id.chat_lv_messages);
        mInput = (EditText) findViewById(R.id.chat_et_content);
    }

    @Override
    public void setViewsValue() {
        // Rows are plain strings shown in chat_item_tv_content; the list starts empty.
        mAdapter = new ArrayAdapter<>(this, R.layout.chat_item_message, R.id.chat_item_tv_content, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        setOnClickListener(R.id.chat_tv_send);
        refreshMessages();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chat_tv_send) {
            // Trimmed first, so input that is only spaces sends nothing.
            String text = mInput.getText().toString().trim();
            if (TextUtil.isEmpty(text)) {
                return;
            }
            // No callback is passed, so the send result is not reported here; the refresh below
            // shows the conversation as it stands.
            EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage(text, mImId), null);
            mInput.setText("");
            refreshMessages();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ChatHelper) ChatHelper.getInstance()).pushActivity(this);
        // Only new-message events are subscribed; onPause unregisters them.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
        // Picks up messages that arrived while the page was paused.
        refreshMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMChatManager.getInstance().unregisterEventListener(this);
        ((ChatHelper) ChatHelper.getInstance()).popActivity(this);
        // Runs after the chat is popped, so the list recounts unread with this chat's messages
        // already marked read.
        IMNotifier.inst().notify(IMNotifier.TIMNotifyType.update_unread);
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        EMMessage msg = (EMMessage) event.getData();
        // Messages from other peers are ignored here and stay unread for the list.
        if (mImId.equals(msg.getFrom())) {
            // The event may arrive off the main thread, and the adapter and ListView must be
            // changed on it.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshMessages();
                }
            });
        }
    }

    /** Shows the conversation's text messages (own ones prefixed "我:") and marks them read. */
    private void refreshMessages() {
        if (mAdapter == null) {
            return;
        }
        EMConversation c = EMChatManager.getInstance().getConversationByType(mImId, EMConversation.EMConversationType.Chat);
        // Marking read on every refresh keeps messages seen while the page is open out of the
        // unread counts.
        c.markAllMessagesAsRead();
        List<String> rows = new ArrayList<>();
        for (EMMessage m : c.getAllMessages()) {
            if (m.getType() == EMMessage.Type.TXT) {
                String text = ((TextMessageBody) m.getBody()).getMessage();
                // Non-text messages are skipped. A sent "hi" becomes "我: hi"; a received "hi" from
                // peer "A" becomes "A: hi".
                rows.add(m.direct == EMMessage.Direct.SEND ? "我: " + text : mName + ": " + text);
            }
        }
        // Clear then addAll replaces every row, so no old row survives a refresh.
        mAdapter.clear();
        mAdapter.addAll(rows);
        mAdapter.notifyDataSetChanged();
        // Scrolls to the newest row; with 3 rows it selects index 2.
        mListView.setSelection(rows.size() - 1);
    }
}
