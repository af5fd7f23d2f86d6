/*
 * Holds a Config object set by the caller, next to the enum-typed values that come from EnumsValue
 * with TConfigContentResponse as its type argument.
 */
package com.ixtetix.calc.lib.http.response;

import com.ixtetix.calc.lib.bean.config.Config;

import lib.self.bean.EnumsValue;

public class ConfigContentResponse extends EnumsValue<ConfigContentResponse.TConfigContentResponse> {

    //<editor-fold desc="成员">
    private Config mConfig;
    //</editor-fold>

    //<editor-fold desc="方法">
    public Config getConfig() {
        return mConfig;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }
    //</editor-fold>

    //<editor-fold desc="枚举">
    public enum TConfigContentResponse {
        /**
         * The four constants in the type argument that EnumsValue is given for this response.
         */
        version, constants, annual_rate, fund_rate;
    }
    //</editor-fold>
}
