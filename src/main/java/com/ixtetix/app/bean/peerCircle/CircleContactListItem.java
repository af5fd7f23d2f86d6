/*
 * One contact in the peer circle list; GroupContact files these entries under a letter heading.
 */
package com.ixtetix.app.bean.peerCircle;

import lib.self.bean.EnumsValue;

public class CircleContactListItem extends EnumsValue<CircleContactListItem.TCircleContactListItem> {

	/**
	 * A fixed id keeps Java serialization from deriving a new one when the class changes.
	 */
	private static final long serialVersionUID = -634478959892071686L;

	public enum TCircleContactListItem{
        cid, uid, nickname, remark, icon, mobile, status, bank_name, im_id, is_friend, zone_name, is_no_disturb,
        apply_num, praise_num, pageview, is_add;

    }

}
