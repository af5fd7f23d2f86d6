/*
 * Order setup record holding one description key.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class OrderSetUpData extends EnumsValue<OrderSetUpData.TOrderSetUpData>   {
  
  public enum TOrderSetUpData{
    
    msg   //描述
  
    
  }
  
  
}
