/*
 * Simple list response that binds BaseListResponseSimple to GroupCity elements and adds nothing.
 */
package com.ixtetix.app.network.response;

import lib.hd.bean.city.GroupCity;
import lib.hd.network.response.BaseListResponseSimple;

public class GetAvailableCityInfoResponse extends BaseListResponseSimple<GroupCity> {
}
