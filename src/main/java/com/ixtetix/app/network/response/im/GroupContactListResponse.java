/*
 * Declares a list response of GroupContact items, typed by CircleContactListResponse's enum rather
 * than the same-named nested enum declared here.
 */
package com.ixtetix.app.network.response.im;

import com.ixtetix.app.bean.im.GroupContact;

import lib.hd.network.response.BaseListResponse;

/**
 * 群组数据
 */
public class GroupContactListResponse extends BaseListResponse<GroupContact, CircleContactListResponse.TCircleContactListInfo> {
    public static enum TCircleContactListInfo {
        count_view,
        list,
        data,
    }
}
