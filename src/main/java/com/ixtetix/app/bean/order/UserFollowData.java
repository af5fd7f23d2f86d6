/*
 * Holds one entry of a followed-user list, with id, oid, xdy_id and status keyed by enum.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

/**
 * 关注的用户列表 的 数据.
 *
 */
public class UserFollowData extends EnumsValue<UserFollowData.TUserFollowData> {
    public static enum TUserFollowData {
        id, oid, xdy_id, status;
    }
  
}
