/*
 * Declares a list response of CircleContactListItem entries, paired with an enum naming
 * total_count, count, items, count_view, list and data.
 */
package com.ixtetix.app.network.response.im;

import com.ixtetix.app.bean.peerCircle.CircleContactListItem;

import lib.hd.network.response.BaseListResponse;

/**
 * 朋友圈通讯录结果
 */
public class CircleContactListResponse extends BaseListResponse<CircleContactListItem, CircleContactListResponse.TCircleContactListInfo> {
    public static enum TCircleContactListInfo {
        total_count,//总条数

        count,
        items,
        count_view,
        list,
        data,
    }
}
