package com.ixtetix.app.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView.BufferType;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.domain.RobotUser;
import com.easemob.chatuidemo.utils.DateUtils;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.easemob.util.EMLog;
import lib.self.LogMgr;
import lib.self.adapter.AdapterEx;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.holder.chat.ChatRowHolder;
import com.ixtetix.app.bean.im.ChatInfo;
import com.ixtetix.app.bean.im.ChatInfo.TChatInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 显示所有聊天记录adpater
 * 
 */
public class ChatAllHistoryAdapter extends AdapterEx<EMConversation, ChatRowHolder>{

	
	private static final String TAG = ChatAllHistoryAdapter.class.getSimpleName();
	private ChatInfo mInfo;
	private List<ChatInfo> mData;
	private boolean notiyfyByFilter;


	/**
	 * Builds the one-line preview for a conversation's last message; unknown message types give an
	 * empty string.
	 */
	private String getMessageDigest(EMMessage message, Context context) {
		String digest = "";
		switch (message.getType()) {
		case LOCATION: // 位置消息
												
			digest = "[位置]";
			
			break;
		case IMAGE: // 图片消息
			digest = "[图片]";
			break;
		case VOICE:// 语音消息										
			digest ="[语音]";
			break;
		case VIDEO: // 视频消息
			digest = getStrng(context, R.string.video);
			break;
		case TXT: // 文本消息
			
			// Robot menu messages are checked before the voice-call attribute, so they always show
			// the robot digest.
			if (((DemoHXSDKHelper)HXSDKHelper.getInstance()).isRobotMenuMessage(message)) {
				digest = ((DemoHXSDKHelper)HXSDKHelper.getInstance()).getRobotMenuMessageDigest(message);
			} else if(message.getBooleanAttribute("is_voice_call", false)){
			    TextMessageBody txtBody = (TextMessageBody) message.getBody();
				digest = getStrng(context, R.string.voice_call) + txtBody.getMessage();
			}else{
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				digest = txtBody.getMessage();
			}
		
			break;
		case FILE: // 普通文件消息
			digest = getStrng(context, R.string.file);
			break;
		default:
			EMLog.e(TAG, "unknow type");
			return "";
		}

		return digest;
	}

	String getStrng(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	/**
	 * 更新list中的内容
	 * 
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		LogMgr.log("www", "getCount3 = " + getCount());
	}

	/**
	 * Contact records matched to one-to-one conversations by im_id; null or empty skips avatar and
	 * name lookup.
	 */
	public void setChatInfo(List<ChatInfo> data) {
		mData = data;
	}

	@Override
	public int getConvertViewResId() {
		return R.layout.row_chat_history;
	}

	@Override
	protected void refreshView(int position, ChatRowHolder holder) {
		EMConversation conversation1 = getItem(position);
		String username = conversation1.getUserName();
		if (conversation1.getType() == EMConversationType.GroupChat) {
			holder.getAvatar().setImageResource(R.drawable.group_icon);
			EMGroup group = EMGroupManager.getInstance().getGroup(username);
			holder.getName().setText(group != null ? group.getGroupName()	: username);
		} else if (conversation1.getType() == EMConversationType.ChatRoom) {
			holder.getAvatar().setImageResource(R.drawable.group_icon);
			EMChatRoom room = EMChatManager.getInstance().getChatRoom(username);
			holder.getName().setText(room != null&& !TextUtils.isEmpty(room.getName()) ? room.getName() : username);
		} else {
			// 只使用与当前会话匹配的联系人信息
			mInfo = null;
			if (mData == null || mData.size() == 0) {
			} else {
				// The loop does not stop at the first match, so the last ChatInfo with the same
				// im_id wins.
				for (int i = 0; i < mData.size(); i++) {
					if (getData().get(position).getUserName().equals(mData.get(i).getString(TChatInfo.im_id))) {
						mInfo = mData.get(i);
						holder.getAvatar().load(mData.get(i).getString(TChatInfo.avatar_img),	R.drawable.icon_avatar_default);
					}
				}
			}
			// These two usernames are fixed entry rows, not real contacts, and get fixed titles.
			if (username.equals("item_groups")) {
				holder.getName().setText("群聊");
			} else if (username.equals("item_new_friends")) {
				holder.getName().setText("申请与通知");
			}
			
			Map<String,RobotUser> robotMap = ((DemoHXSDKHelper)HXSDKHelper.getInstance()).getRobotList();
			// A robot's nickname takes precedence over contact info; an empty nickname falls back
			// to the raw username.
			if(robotMap!=null && robotMap.containsKey(username)){
				String nick = robotMap.get(username).getNick();
				if(!TextUtils.isEmpty(nick)){
				    holder.getName().setText(nick);
				}
				else{
				    holder.getName().setText(username);
				}
			}else{
				// Non-robot rows take their name from the matched contact record, when one was
				// found.
				if(mInfo!=null)
				holder.getName().setText(mInfo.getString(TChatInfo.name));
			}
		}

		if (conversation1.getUnreadMsgCount() > 0) {
			//消息未读
			int unreadMsgCount = conversation1.getUnreadMsgCount();
			// Counts above 99 are capped for the badge, e.g. 150 shows "99+" and 99 shows "99".
			String strUnreadMsgCount = unreadMsgCount > 99 ? "99+" : unreadMsgCount + ""; 
			holder.getUnreadLabel().setText(strUnreadMsgCount);
			holder.getUnreadLabel().setVisibility(View.VISIBLE);
		} else {
			//消息已读
			holder.getUnreadLabel().setVisibility(View.INVISIBLE);
		}

		// Only conversations holding at least one message have a last message to preview.
		if (conversation1.getMsgCount() != 0) {
			// 把最后一条消息的内容作为item的message内容
			EMMessage lastMessage = conversation1.getLastMessage();
			// The current text size is passed so emoticon images scale with the preview text.
			holder.getMessage().setText(SmileUtils.getSmiledText(getContext(),
					getMessageDigest(lastMessage, (getContext())), holder.getMessage().getTextSize()), BufferType.SPANNABLE);
			holder.getTime().setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
			// The failure marker is shown only for outgoing messages that failed to send; incoming
			// messages never show it.
			if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
				holder.getMsgState().setVisibility(View.VISIBLE);
			} else {
				holder.getMsgState().setVisibility(View.GONE);
			}

		}
		
	}

	@Override
	protected ChatRowHolder initViewHolder(
			View convertView) {
		return  new ChatRowHolder(convertView);
	}

}
