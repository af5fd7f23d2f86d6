package com.ixtetix.app.bean.im;

import lib.self.bean.EnumsValue;

/**
 * Chat peer details. im_id is the chat service account and uid the app user id.
 */
public class ChatInfo extends EnumsValue<ChatInfo.TChatInfo> {

    public enum TChatInfo{

        im_id, //环信id
        name, //客户姓名
        avatar_img, //客户头像
        money, //客户金额
        year, //年
        use, //用处
        remark, //备注
        u_type,//1:普通,2:个人贷,3:房贷
        is_friend, // 1:好友,2:普通成员，3:黑名单
        zone_name,
        uid, //" : 37450,
        is_no_disturb //  是否开启免打扰1为开启，0为关闭


    }

}
