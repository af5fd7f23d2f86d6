package com.ixtetix.app.fragment.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.im.ChatActivity;
import com.ixtetix.app.activity.im.NewPeersActivity;
import com.ixtetix.app.adapter.chat.ConversationAdapter;
import com.ixtetix.app.bean.im.ChatInfo;
import com.ixtetix.app.bean.im.ChatInfo.TChatInfo;
import com.ixtetix.app.bean.im.HDConversation;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.im.ChatListResponse;
import com.ixtetix.app.network.response.im.HDConversationResponse;
import com.ixtetix.app.network.response.im.HDConversationResponse.THDConversationResponse;
import com.ixtetix.app.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import lib.hd.chat.applib.controller.BaseChatHelper;
import lib.hd.chat.chatuidemo.ChatAccount;
import lib.hd.chat.chatuidemo.ChatHelper;
import lib.hd.chat.chatuidemo.ChatModel;
import lib.hd.chat.chatuidemo.db.InviteMessgeDao;
import lib.hd.fragment.base.BaseSRListFragment;
import lib.hd.notify.IMNotifier;
import lib.hd.notify.IMNotifier.TIMNotifyType;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import lib.self.adapter.interfaces.IAdapter;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.ex.interfaces.IRefresh.TRefreshWay;
import lib.self.ex.response.IListResponse;
import lib.self.utils.TextUtil;
import lib.self.util.ThreadUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 显示所有会话记录
 */
public class ChatAllHistoryFragment extends BaseSRListFragment<HDConversation> implements View.OnClickListener, EMEventListener,
        IMNotifier.OnIMNotifyListener {

    public RelativeLayout errorLayout;
    public TextView errorMessageView;

    // 单聊
    private final int TYPE_CHAT = 1;
    // 群聊
    private final int TYPE_GROUP = 2;

    private final int REQUEST_CHAT = 11;

    private List<HDConversation> conversations;
    private List<ChatInfo> chatInfos;
    private InputMethodManager inputMethodManager;
    private NewMessageReceiver receiver;


    private TextView contentView, timeView, titleView, redPointView;

    private int listCount = 0;
    private int refreshMode = 1;  // 刷新方式.  1--正常,  2--silently


    @Override
    public void initData() {

    }


    @Override
    public IAdapter initAdapter() {
        return newAdapter();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        super.findViews();
        contentView = (TextView) findViewById(R.id.chat_all_history_tv_content);
        timeView = (TextView) findViewById(R.id.chat_all_history_tv_time);
        titleView = (TextView) findViewById(R.id.chat_all_history_tv_title);
        redPointView = (TextView) findViewById(R.id.chat_all_history_red_point);
    }

    @Override
    public void setViewsValue() {

        initViews();
        super.setViewsValue();

        setOnClickListener(R.id.chat_all_history_layout_new_peer);

        setRefreshEnable(isPullDownEnabled());
        setAutoLoadEnable(isPullUpEnabled());

        setViewState(TViewState.loading);
        refreshData();
    }

    /** The conversations are read from the chat service first (refreshData), then the peers' details. */
    @Override
    public boolean enableInitRefresh() {
        return false;
    }

    @Override
    public View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.conversation_history_header, null);
    }

    @Override
    public View getEmptyView() {
        return Utils.getSRListEmptyView(R.string.chat_all_history_empty_view);
    }

    public boolean isPullUpEnabled() {
        return false;
    }

    public boolean isPullDownEnabled() {
        return false;
    }

    @Override
    public int getPageSize() {
        return Integer.MAX_VALUE;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getVisible()) {
            refreshData();
        }

        ((ChatHelper) ChatHelper.getInstance()).pushActivity(getActivity());
        EMChatManager.getInstance().registerEventListener(
                this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
                        EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck});

    }

    @Override
    public void onStop() {
        super.onStop();

        EMChatManager.getInstance().unregisterEventListener(this);
        ((ChatHelper) ChatHelper.getInstance()).popActivity(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_all_history_layout_new_peer:
                startActivity(NewPeersActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * 请求环信未读数同步
     */
    @Override
    public void getDataFromNet() {

        JSONArray jsonArray = new JSONArray();
        for (HDConversation c : conversations) {
            jsonArray.put(c.getConversation().getUserName());
        }

        exeNetworkRequest(1, NetworkRequestFactory.getChatList(jsonArray.toString(), refreshMode));
    }


    @Override
    public IListResponse<HDConversation> parseNetworkResponse(int id, String content)
            throws JSONException {
        ChatListResponse response = new ChatListResponse();

        try {
            com.ixtetix.app.network.JsonParser.parse(content, response);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }

        chatInfos = response.getData();

        HDConversationResponse hdResponse = null;
        if (chatInfos.size() == conversations.size()) {

            bindChatInfo();

            hdResponse = new HDConversationResponse();
            for (THDConversationResponse t : THDConversationResponse.values()) {
                hdResponse.save(t, response.getString(t));
            }
            hdResponse.setCode(1000);
            hdResponse.setData(conversations);
        }

        return hdResponse;
    }


    @Override
    public void onNetworkSuccess(int taskId, Object result) {
        super.onNetworkSuccess(taskId, result);
        HDConversationResponse response = (HDConversationResponse) result;
        contentView.setText(response.getString(THDConversationResponse.contents));
        titleView.setText(response.getString(THDConversationResponse.title));
        timeView.setText(response.getString(THDConversationResponse.time));

        final String unreadCount = response.getString(THDConversationResponse.count);
        if (!TextUtil.isEmpty(unreadCount) && !unreadCount.equals("0")) {
            redPointView.setText(unreadCount);
            showView(redPointView);
        } else {
            goneView(redPointView);
        }
    }

    @Override
    public void onNetRefreshSuccess() {
        super.onNetRefreshSuccess();
        listCount = getCount();
        refreshMode = 1;
    }

    /**
     * 接收环信消息事件
     */
    @Override
    public void onEvent(EMNotifierEvent event) {

        switch (event.getEvent()) {
            case EventNewMessage: { // 接收最新消息
                final EMMessage info = (EMMessage) event.getData();

                String username = null;
                EMConversation.EMConversationType type;
                // 群组消息
                if (info.getChatType() == ChatType.GroupChat || info.getChatType() == ChatType.ChatRoom) {
                    username = info.getTo();
                    type = EMConversation.EMConversationType.GroupChat;
                } else {
                    // 单聊消息
                    username = info.getFrom();
                    type = EMConversation.EMConversationType.Chat;
                }
                // 如果是当前会话的消息，标记为已读
                List<String> activeChatIds = ((ChatModel) ChatHelper.getInstance().getModel()).getActiveChatIds();
                if (activeChatIds != null && activeChatIds.contains(username)) {
                    EMChatManager.getInstance().getConversationByType(username, type).markAllMessagesAsRead();

                } else {
                    // 消息不是发给当前会话，通知新消息
                    BaseChatHelper.getInstance().getNotifier().onNewMessage(info);
                }
            }
            break;

            default:
                break;
        }

        ThreadUtil.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                refreshData();
            }
        });
    }

    public AdapterEx<HDConversation, ?> newAdapter() {
        return new ConversationAdapter();
    }


    private void initViews() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        errorLayout = (RelativeLayout) findViewById(R.id.rl_error_item);
        errorMessageView = (TextView) errorLayout.findViewById(R.id.tv_connect_errormsg);

        receiver = new NewMessageReceiver();
        IntentFilter intentReceiverFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
        intentReceiverFilter.setPriority(3);
        getActivity().registerReceiver(receiver, intentReceiverFilter);


        registerForContextMenu(getListView());
        getListView().setOnTouchListener(new ChatListTouchListener(this));

        searchEditText = (EditText) findViewById(R.id.query);
        searchEditText.setHint(getResources().getString(R.string.search));
        searchClearButton = (ImageButton) findViewById(R.id.search_clear);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchClearButton.setOnClickListener(new SearchClearListener(this));
    }

    EditText searchEditText;
    ImageButton searchClearButton;

    @Override
    public void onItemClick(View view, int position) {

        // 进入聊天页面
        final String selfChatTip = getResources().getString(R.string.Cant_chat_with_yourself);
        final EMConversation conversation = getItem(position).getConversation();
        final String username = conversation.getUserName();


        if (username.equals(ChatAccount.getInstance().getUserName()))
            showToast(selfChatTip);
        else {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            if (conversation.isGroup()) {
                if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    // it's chat room
                    intent.putExtra("chatType", 3);
                    intent.putExtra("groupId", username);
                } else {
                    intent.putExtra("chatType", 2);
                    intent.putExtra("groupId", username);
                }

            } else {
                // it's single chat
                intent.putExtra("im_id", username);

                intent.putExtra("avatar", getItem(position).getChatInfo());


            }
            startActivityForResult(intent, REQUEST_CHAT);
        }
    }

    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {

        LogMgr.d(TAG, "onActivityResult is run!!!");

        if (requestCode == REQUEST_CHAT) {
            refreshData();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册会话列表界面的操作通知
        IMNotifier.inst().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Unregister from the notification interface
        IMNotifier.inst().unregister(this);
        getActivity().unregisterReceiver(receiver);
    }


    private class NewMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 拦截新消息广播，不再向下传递
            abortBroadcast();
        }
    }


    @Override
    public void onIMNotify(TIMNotifyType type, Object data) {

        switch (type) {
            case update_unread:
                refreshData();
                break;
            case refresh_contact:
                refreshMode = 2;
                refreshData();
                break;
            case refresh_silently_chat_list:
                refreshMode = 2;
                refreshConversations();
                getDataFromNet();
                break;
            case refresh_after_discovery:
                refreshData();
                break;
            case refresh_chat_list_by_data:
                if (chatInfos == null) {
                    chatInfos = new ArrayList<ChatInfo>();
                }
                chatInfos.add((ChatInfo) data);

                refreshConversations();
                setData(conversations);
                invalidate();

                listCount = conversations.size();
                break;
        }
    }

    void hideKeyboard() {
        if (getActivity().getWindow().getAttributes().softInputMode != LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.delete_message, menu);
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean isDeleteMessage = false;
        boolean handled = false;
        // 删除此会话
        if (item.getItemId() == R.id.delete_message) {
            isDeleteMessage = true;
            handled = true;
        } else if (item.getItemId() == R.id.delete_conversation) {
            isDeleteMessage = false;
            handled = true;
        }


        AdapterContextMenuInfo menuInfo = (AdapterContextMenuInfo) item.getMenuInfo();
        final HDConversation iterm = getItem(menuInfo.position - 1);
        EMConversation tobeDeleteCons = iterm.getConversation();

        EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(),
                isDeleteMessage);
        InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
        inviteMessgeDao.deleteMessage(tobeDeleteCons.getUserName());
        remove(iterm);
        invalidate();
        listCount--;


        return handled ? true : super.onContextItemSelected(item);
    }

    /**
     * 获取会话列表
     */
    private List<HDConversation> loadConversations() {
        // 获取所有会话，包括陌生人
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();

        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // 过滤掉黑名单用户和messages size为0的conversation
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {

                if (!EMContactManager.getInstance().getBlackListUsernames().contains(conversation.getUserName())
                        && conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<HDConversation> list = new ArrayList<HDConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            HDConversation tmp = new HDConversation();
            tmp.setConversation(sortItem.second);
            list.add(tmp);
        }

        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     *
     * @param conversationList
     */
    private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {

            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    public void refreshData() {

        refreshConversations();

        if (listCount == conversations.size() && refreshMode == 1 && !isRefreshing()) {
            if (getViewState() == TViewState.loading) {
                setViewState(TViewState.normal);
            }

            setData(conversations);
            invalidate();

        } else if (!isRefreshing() && isEmpty()) {

            refresh(TRefreshWay.dialog);

        } else {
            getDataFromNet();
        }

    }


    private void refreshConversations() {
        conversations = loadConversations();
        bindChatInfo();
    }

    /**
     * 绑定聊天基本信息
     */
    private void bindChatInfo() {

        if (chatInfos == null) return;

        Map<String, ChatInfo> map = new HashMap<String, ChatInfo>();
        for (int i = 0; i < chatInfos.size(); i++) {
            ChatInfo info = chatInfos.get(i);
            map.put(info.getString(TChatInfo.im_id), info);
        }

        for (int i = 0; i < conversations.size(); i++) {
            HDConversation item = conversations.get(i);
            item.setChatInfo(map.get(item.getId()));
        }

        map.clear();
    }


    @Override
    public boolean onRetryClick() {

        if (!super.onRetryClick()) {
            refresh(TRefreshWay.dialog);
            getDataFromNet();
        }

        return true;
    }

}
