/*
 * A BaseListResponseSimple over MSCustomer items, needing no enum type argument.
 */
package com.ixtetix.app.network.response.microShop;

import com.ixtetix.app.bean.microShop.MSCustomer;

import lib.hd.network.response.BaseListResponseSimple;

public class MSCustomerResponse  extends BaseListResponseSimple<MSCustomer>{
}
