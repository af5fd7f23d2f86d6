package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

/**
 * Nearby shop owner entry; title labels the relation, such as same area or same trade.
 */
public class XDYDetailsNearby extends EnumsValue<XDYDetailsNearby.TXDYDetailsNearby> {

	public enum TXDYDetailsNearby {
		uid,				//uid
		zone_id,			//营业部id
		avatar_img,			//在线头像
		name,				//微店主名
		bank_name,			//银行名
		promotion_msg,		//宣传语
		im_id,				//im id
		zone_name,			//大区-营业部名
		friend_status,		//好友关系
		title;				//标题，同区，同行等
	}
}
