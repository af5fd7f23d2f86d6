package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

/**
 * One message; with type 1 and msg_status 1 the link and id drive the click.
 */
public class MsgDetail extends EnumsValue<MsgDetail.TMsgDetail> {
	// 新消息类型:0->文字; 1->链接
	// msg_status:	1		->	支持跳转链接
	//			0		->  不支持跳转链接

	public enum TMsgDetail {
		msg_id,
		msg_content,
		msg_ctime,
		msg_status,//1支持跳转 0不支持跳转
		type,//新消息类型:0->文字; 1->链接
		menu,
		link,//链接接口
		id,//链接接口点击数据
		r_id,
		text;
	}
}
