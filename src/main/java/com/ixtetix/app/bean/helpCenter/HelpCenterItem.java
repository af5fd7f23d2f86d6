/*
 * Declares the keys that parameterize EnumsValue for a help question item.
 */
package com.ixtetix.app.bean.helpCenter;

import lib.self.bean.EnumsValue;

public class HelpCenterItem extends EnumsValue<HelpCenterItem.THelpItem>{

    public enum THelpItem{id,question}
}
