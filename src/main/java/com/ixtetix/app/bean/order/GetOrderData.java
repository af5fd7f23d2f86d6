/*
 * Order data keys: the order id and customer mobile.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class GetOrderData extends EnumsValue<GetOrderData.TGetOrderData> {

  public enum  TGetOrderData{
    oid,        //--           #订单ID   
    mobile,     //--           #客户手机号

  }
}
