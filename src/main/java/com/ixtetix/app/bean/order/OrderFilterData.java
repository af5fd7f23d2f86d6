/*
 * Filter criteria keyed by TOrderFilter, with getUnit to read an entry stored as a Unit object.
 */
package com.ixtetix.app.bean.order;

import lib.hd.bean.Unit;
import lib.self.bean.EnumsValue;

public class OrderFilterData extends EnumsValue<OrderFilterData.TOrderFilter> {

    public enum TOrderFilter {
        service_object, the_payment_of_wages, loan_classification,
        type_of_enterprise, guarantee, to_person_limit, to_company_limit,
        licence_limit, social_lnsurance, accumulation_fund, weixin_loan_amount,
        loan_scope, time_limit, age_limit,
        type, zone_id, zone_ids, year, order_switch, order_num,
        card_time, xid, card_info;
    }

    /**
     * Null when the key has no value; any non-Unit value makes the cast throw ClassCastException,
     * the same as MSData.getUnit.
     */
    public Unit getUnit(TOrderFilter tOrderFilter) {
        Object obj = getObject(tOrderFilter);

        if (obj != null) {
            return (Unit) obj;
        }

        return null;
    }
}
