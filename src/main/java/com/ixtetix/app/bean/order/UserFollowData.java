package com.ixtetix.app.bean.order;

import com.ex.lib.bean.FieldBean;

/**
 * 关注的用户列表 的 数据.
 *
 */
public class UserFollowData extends FieldBean<UserFollowData.TUserFollowData> {
    /**
     * Field keys for one entry in the followed-user list.
     */
    public static enum TUserFollowData {
        id, oid, xdy_id, status;
    }
  
}
