/*
 * EnumsValue subclass keyed by TButtonInfo, pairing a button label with its jump URL.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class ButtonInfo extends EnumsValue<ButtonInfo.TButtonInfo> {
    public enum TButtonInfo {
        button_name, jump_url
    }
}
