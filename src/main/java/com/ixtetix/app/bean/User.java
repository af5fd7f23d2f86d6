package com.ixtetix.app.bean;

import lib.hd.bean.Unit;
import lib.self.bean.EnumsValue;

public class User extends EnumsValue<User.TUser> {
	/**
	 * Fixed so stored users stay readable. Enums serialize by name, so removing or renaming a
	 * TUser constant breaks loading values saved under it.
	 */
	private static final long serialVersionUID = -8364714834327996880L;

	public enum TUser {
		avatar_img,
		name,
		id_number,
		zone_id,
		b_type,
		b_name,
		year,
		remark,
		store,
		tel,
		email,
		xid,
		i_img,
		p_img,
		c_img,
		contract_img,
		group_img,
		l_img,
		t_img,
		iden_img,
		i_hand_img,
		license_img,
		history_bank,
		badge,
		status,				// 未认证：0 ； 个人：1； 企业：2
		recheck_status,		// 审核中：0 已通过：1 被拒绝：2
		is_store,			//是否已开店, 0:否, 1:是
		is_old,				//是否为老用户, 0:否, 1:是
		mobile,
		c_time,
		is_product,			//是否上传过产品资料, 0:否, 1:是
		is_buy,
		card_number,
		u,					//imid 
		ukey,				//im 密码 
		theme,
		free,
		im_id,				//云信id 
		im_pwd,				//云信密码
		task_real_name,		// 任务实名  0：任务入口黑名单  1：任务入口正常  2：更新名称  3：更新名称被拒
		hd_coin,			//虚拟币
		task_mail_list,		// 暖粉任务  0：没有可执行项 1：有可执行项
		isset_where,		//是否填写过来自哪里
		is_vip,
		voucher,
		gold_card,
		adviser_link,		//金卡顾问链接
		is_mark_news,		//标为未读消息状态
		allday_push,		//是否全天推送
		is_system_news,		//是否接收系统消息
		is_activity_news,	//是否接收活动消息
		is_friends_news,	//是否接收朋友消息
		is_push,			//是否推送消息
		begin_time,			//推送开始时间
		end_time,			//推送结束时间
		push_cycle,			//否循环推送（1-循环 0-单次）
        is_auto_grab,		//是否显示自动抢单
        is_owe_order,		//是否显示欠单
        is_credit,			//是否显示信用卡
		is_role,			//是否拓展计划面板
		
		ab_test,
		zone_status,		//默认城市切换提示(0：不需要提示, 1：需要提示)
		wx_user_status,		//是否关联过公众号  0：没有关注  1：已有关注
		allow_submit_order,	//允许提交订单  0：不允许  1：允许
		xd_source,			//新店主分组
		is_customercall,	//是否允许接听系统电话
        icon_tip;
	}

	/**
	 * Never returns null: a missing value or one that is not a Unit yields a fresh empty Unit,
	 * which is not stored.
	 */
	public Unit getUnit(TUser tUser) {
		Object s = getObject(tUser);
		if(s instanceof Unit) {
			return (Unit) s;
		}
		return new Unit();
	}

	/**
	 * Writes val into the field's Unit and saves the Unit back, which matters when getUnit handed
	 * out a new, unsaved one; a non-Unit value under the key is replaced.
	 */
	public boolean saveUnitVal(TUser tUser, Object val) {
		Unit unit = getUnit(tUser);
		if(unit == null) {
			return false;
		}

		unit.save(Unit.TUnit.val, val);
		save(tUser, unit);

		return true;
	}

	// other-version screens
	/**
	 * Real-name check state read from {@link TUser#status} as the server sends it: 0 (or -1) not
	 * checked, 1 in review, 2 passed, 3 refused, 4 taken offline: the ordinals are those numbers,
	 * so UserEditUploadFragment's wait.ordinal() stores "in review".
	 */
	public enum TCheckStatus {
		never, wait, pass, failed, offline
	}

	public TCheckStatus getStatus() {
		int s = getInt(TUser.status);
		if (s < 0 || s >= TCheckStatus.values().length) {
			return TCheckStatus.never;
		}
		return TCheckStatus.values()[s];
	}

	// other-version screens
	/**
	 * Re-check of a passed user's materials, read from {@link TUser#recheck_status} like
	 * {@link #getStatus()}: missing or 0 never asked, 1 in review, 2 passed, 3 refused.
	 */
	public enum TRecheckStatus {
		never, wait, pass, failed
	}

	public TRecheckStatus getRecheckStatus() {
		int s = getInt(TUser.recheck_status);
		if (s < 0 || s >= TRecheckStatus.values().length) {
			return TRecheckStatus.never;
		}
		return TRecheckStatus.values()[s];
	}
}
