package com.ixtetix.app.bean.im;

import lib.self.bean.EnumsValue;

/**
 * Friend request entry. status 1 needs no approval, 2 means accepted, 3 means refused.
 */
public class NewPeer extends EnumsValue<NewPeer.TNewPeer> {

    public enum TNewPeer{
        zone_name, //":"小微会计"区域
        avatar_img, //":"头像图片"
        name, // name客户姓名，
        uid, //uid户主ID>，
        desc, //desc备注或描述信息，
        status //status[1:等待客户（无需同意）  2：同意  3：拒绝]

    }
}
