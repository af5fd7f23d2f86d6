/*
 * Detail row keyed by TOrderDetailDataInfo that can also hold nested OrderDetailChildInfo rows, in
 * a list kept apart from the keyed values.
 */
package com.ixtetix.app.bean.order;

import java.util.ArrayList;
import java.util.List;

import lib.self.bean.EnumsValue;

public class OrderDetailChildInfo extends EnumsValue<OrderDetailChildInfo.TOrderDetailDataInfo> {
    public OrderDetailChildInfo() {
    }

    /**
     * Created empty for each instance; callers add to the list returned by getDropDownInfos
     * directly.
     */
    private List<OrderDetailChildInfo> mDropDownInfo = new ArrayList<>();

    public List<OrderDetailChildInfo> getDropDownInfos() {
        return mDropDownInfo;
    }

    public enum TOrderDetailDataInfo {
        title, value, type, audio_url, audio_tlen, info, is_open;
    }
}
