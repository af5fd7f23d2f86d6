/*
 * EnumsValue subclass keyed by TAutoOrderData: city name, card type, zone id and c_time.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

/**
 * @des 自助师所需获取数据
 */
public class AutoOrderData extends EnumsValue<AutoOrderData.TAutoOrderData> {
    public enum TAutoOrderData {
        city_name,
        card_type,
        zone_id,
        c_time
    }
}
