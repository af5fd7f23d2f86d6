/*
 * Names the keys of a yearly VIP order header, from title and banner to remaining-count and
 * purchase-state fields, plus their display copy.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class YearVIPOrderHeader extends EnumsValue<YearVIPOrderHeader.TYearVIPOrderHeader> {

    public enum TYearVIPOrderHeader {
        title,
        banner,
        end_time,
        content,
        remain_number,card_number,is_buy_card,popup_copy, remain_copy, banner_copy
    }
}
