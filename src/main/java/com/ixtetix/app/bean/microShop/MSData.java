/*
 * EnumsValue subclass keyed by TMsData, covering product terms such as limits, rates, fees and
 * zone ids, with getUnit to read an entry stored as a Unit object.
 */
package com.ixtetix.app.bean.microShop;

import lib.hd.bean.Unit;
import lib.self.bean.EnumsValue;

public class MSData extends EnumsValue<MSData.TMsData> {

    public enum TMsData {
        the_payment_of_wages, credit_record, occupation_requirements, no_lender_occupation,
        loan_classification, the_use_of_the_loans, income, work_time, gr_detail, type_of_enterprise,
        guarantee, not_lending_industry, to_person_limit, to_company_limit, licence_limit,
        company_detail, social_lnsurance, accumulation_fund, service_object, repayment_mode,
        loan_scope, time_limit, o_fee, m_rate_limit, age_limit,
        xd_name, zone_ids, loan_time, xd_id, xd_img, c_time, gjj_limit, ask,
        type, zone_id,
    }

    /**
     * Returns null when nothing is stored under the key; a stored value of any other type makes
     * the cast throw ClassCastException.
     */
    public Unit getUnit(TMsData tMsData) {
        Object obj = getObject(tMsData);

        if (obj != null) {
            return (Unit) obj;
        }

        return null;
    }
}
