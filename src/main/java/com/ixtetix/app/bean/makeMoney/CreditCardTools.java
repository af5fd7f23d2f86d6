/*
 * EnumsValue subclass whose values are looked up by the four TCreditCardTools constants declared
 * below.
 */
package com.ixtetix.app.bean.makeMoney;

import lib.self.bean.EnumsValue;

public class CreditCardTools extends EnumsValue<CreditCardTools.TCreditCardTools> {

    public CreditCardTools() {
    }

    public enum TCreditCardTools {
        title, is_has_dh, img_url, goto_url;
    }
}
