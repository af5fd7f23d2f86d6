package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

/**
 * Customer profile for the manager homepage; wx_status decides whether messages can be pushed to
 * WeChat.
 */
public class XDMgrHomepageInfo extends EnumsValue<XDMgrHomepageInfo.TXDMgrHomepageInfo> {
	public enum TXDMgrHomepageInfo {
		uid,				//uid
		name,				//客户名称
		zone_name,			//总部-区域-营业部
		avatar_img,			//用户头像
		tel,				//电话
		bank_name,			//银行
		c_remark,			//上次联系备注
		status,				//是否认证
		url,
		is_friend,			//是否已加为好友
		is_store,			//是否开店
		wx_openid,			//微信openid
		wx_status,			//是否关注公众号，如是则可推送消息给微信
		im_id,				//imid
		black,				//是否拉黑
		is_no_disturb,		//是否開啟免打擾
		remark;				//客户备注
	}
}
