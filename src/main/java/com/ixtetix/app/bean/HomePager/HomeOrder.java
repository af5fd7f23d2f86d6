/*
 * Holds a home-page order block: enum-keyed values from EnumsValue plus a NewOrder list and an
 * OrderCondition, kept in plain fields outside the enum keys.
 */
package com.ixtetix.app.bean.HomePager;

import com.ixtetix.app.bean.order.NewOrder;
import com.ixtetix.app.bean.order.OrderCondition;

import java.util.ArrayList;

import lib.self.bean.EnumsValue;

public class HomeOrder extends EnumsValue<HomeOrder.THomeOrder> {
    /**
     * Starts null and nothing creates a default list, so callers must check before use.
     */
    private ArrayList<NewOrder> orders;
    private OrderCondition condition;

    public ArrayList<NewOrder> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<NewOrder> orders) {
        this.orders = orders;
    }

    public OrderCondition getCondition() {
        return condition;
    }

    public void setCondition(OrderCondition condition) {
        this.condition = condition;
    }

    public enum THomeOrder{
        list,//列表
        title,//标题
        type,//最外层的一栏
        more,//查看更多跳转地址
        orderlist,//列表

        condition
    }
}
