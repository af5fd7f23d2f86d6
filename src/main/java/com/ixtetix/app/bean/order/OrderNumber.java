/*
 * Holds username, mobile and checked values keyed by enum names.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class OrderNumber extends EnumsValue<OrderNumber.TOrderNumber>{
    public static enum TOrderNumber{
		username, mobile, checked, 
    }
}
