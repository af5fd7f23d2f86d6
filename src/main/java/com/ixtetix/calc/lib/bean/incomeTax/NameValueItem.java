/*
 * Holds a name, value, method, min, max and percent flag keyed by TNameValueItem through the
 * inherited EnumsValue accessors.
 */
package com.ixtetix.calc.lib.bean.incomeTax;

import lib.self.bean.EnumsValue;

public class NameValueItem  extends EnumsValue<NameValueItem.TNameValueItem> {
    private static final long serialVersionUID = 8027122879000715969L;


    public enum TNameValueItem{
        EName, EValue, EMethod, EMin, EMax, EIsPercent
    }
}
