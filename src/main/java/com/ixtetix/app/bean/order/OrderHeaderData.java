/*
 * EnumsValue subclass keyed by TOrderHeaderData: amount, term, company and user entries, c_time,
 * is_use and red_bag display entries.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

/**
 * @des  订单 头部 数据
 */
public class OrderHeaderData extends EnumsValue<OrderHeaderData.TOrderHeaderData> {

    public OrderHeaderData() {
    }

    public enum TOrderHeaderData {
        money, month, use_company, username, city_name, identity,
        use_company_name, c_time, order_type, mobile, is_use, is_show_red_bag, red_bag_url
    }
}
