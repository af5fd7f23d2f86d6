/*
 * Extends EnumsValue with TConfigResponse as its type argument, and that enum has the two
 * constants status and content.
 */
package com.ixtetix.calc.lib.http.response;

import lib.self.bean.EnumsValue;

public class ConfigResponse extends EnumsValue<ConfigResponse.TConfigResponse> {

    //<editor-fold desc="枚举">
    public enum TConfigResponse {
        status, content;
    }
    //</editor-fold>

}
