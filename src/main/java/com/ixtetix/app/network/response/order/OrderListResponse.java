/*
 * A BaseListResponseSimple over Order items, with no members of its own.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.Order;

import lib.hd.network.response.BaseListResponseSimple;

public class OrderListResponse extends BaseListResponseSimple<Order> {

}
