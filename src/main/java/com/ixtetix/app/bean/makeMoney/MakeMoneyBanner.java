/*
 * EnumsValue subclass keyed by TMakeMoneyBanner: picture, link, title and the is_has_dh entry.
 */
package com.ixtetix.app.bean.makeMoney;

import lib.self.bean.EnumsValue;

public class MakeMoneyBanner extends EnumsValue<MakeMoneyBanner.TMakeMoneyBanner> {

    public MakeMoneyBanner() {
    }

    public enum TMakeMoneyBanner {
        pic, url, title, is_has_dh;
    }
}
