package com.ixtetix.app.bean.order;

import com.ex.lib.bean.FieldBean;

public class OrderNumber extends FieldBean<OrderNumber.TOrderNumber>{
    /**
     * Field keys for this bean. Java allows the trailing comma after checked.
     */
    public static enum TOrderNumber{
		username, mobile, checked, 
    }
}
