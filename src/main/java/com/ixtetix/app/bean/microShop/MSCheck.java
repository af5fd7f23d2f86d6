/*
 * EnumsValue subclass keyed by TMSCheck: id, val and a checked entry.
 */
package com.ixtetix.app.bean.microShop;

import lib.self.bean.EnumsValue;

public class MSCheck extends EnumsValue<MSCheck.TMSCheck> {

    public enum TMSCheck {
        id, val, checked;
    }
}
