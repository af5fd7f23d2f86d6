package com.ixtetix.app.bean.im;

import lib.self.bean.EnumsValue;

/**
 * Contact entry. status -1 means it comes from the phone address book.
 */
public class PhoneContact extends EnumsValue<PhoneContact.TPhoneContact> {

    public enum TPhoneContact{
        uid,  //": 1000,
        name, //": "张三",
        status, //": 1 #状态码 -1:手机通讯录  1:已沟通 2:未沟通 3:未推荐 等于手机通讯录
        avatar_img //": "" 头像图片URL  暂时没有,用默认图片
    }


}
