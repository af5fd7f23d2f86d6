/*
 * Group header keyed by TOrderDetailGroupInfo that owns a list of OrderDetailChildInfo rows, each
 * of which can hold further rows.
 */
package com.ixtetix.app.bean.order;

import java.util.ArrayList;
import java.util.List;

import lib.self.bean.EnumsValue;

public class OrderDetailGroupInfo extends EnumsValue<OrderDetailGroupInfo.TOrderDetailGroupInfo> {
    /**
     * Returned by reference from getChildInfos, so callers fill it in place.
     */
    private List<OrderDetailChildInfo> mChildInfos = new ArrayList<>();

    public List<OrderDetailChildInfo> getChildInfos() {
        return mChildInfos;
    }

    public OrderDetailGroupInfo() {
    }

    public enum TOrderDetailGroupInfo {
        title, type, datainfo, security_text
    }
}
