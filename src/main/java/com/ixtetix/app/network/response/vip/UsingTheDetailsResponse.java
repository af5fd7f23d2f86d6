/*
 * List response of UsingTheDetails items, with TUsingTheDetailsResponse as the second type
 * argument of BaseListResponse. Its fourteen constants name the card fields, from card_name to
 * card_water_detail.
 */
package com.ixtetix.app.network.response.vip;

import com.ixtetix.app.bean.vip.UsingTheDetails;

import lib.hd.network.response.BaseListResponse;

public class UsingTheDetailsResponse extends BaseListResponse<UsingTheDetails, UsingTheDetailsResponse.TUsingTheDetailsResponse> {

    public UsingTheDetailsResponse() {

    }

    public enum TUsingTheDetailsResponse {
        card_name,
        card_explain,
        use_status,
        is_used_desc,
        is_used_num,
        is_used_unit,
        buy_date_desc,
        buy_date,
        rest_card_desc,
        rest_card_num,
        rest_unit,
        expiry_date_desc,
        expiry_date,
        card_water_detail

    }
}
