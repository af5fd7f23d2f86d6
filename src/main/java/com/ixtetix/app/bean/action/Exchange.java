package com.ixtetix.app.bean.action;

/**
 * 可兑换优惠券
 */
public class Exchange {
}
