package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

/**
 * Message list entry; msg_type holds one of the listed numeric codes.
 */
public class Msg extends EnumsValue<Msg.TMsg> {
	public enum TMsg {
		msg_content,
		msg_ctime,
		msg_type,//全部类型分类：4->系统消息 5->活动消息 6->信用卡消息 10->忽略消息 11->更新提醒 12->更新公告
		msg_unread_num;
	}
}
