/*
 * Has the same shape as ConfigResponse, with an enum holding status and content as the type
 * argument.
 */
package com.ixtetix.calc.lib.http.response;

import lib.self.bean.EnumsValue;

public class TaxResponse extends EnumsValue<TaxResponse.TTaxResponse> {

    //<editor-fold desc="枚举">
    public enum TTaxResponse {
        status, content;
    }
    //</editor-fold>
}
