/*
 * EnumsValue subclass keyed by TMSNameCard: id, bbc_ contact entries and a wd_url.
 */
package com.ixtetix.app.bean.microShop;

import lib.self.bean.EnumsValue;

public class MSNameCard extends EnumsValue<MSNameCard.TMSNameCard> {

    public enum TMSNameCard {
        id, bbc_name, bbc_tel, bbc_webchat, bbc_explain, wd_url;
    }
}
