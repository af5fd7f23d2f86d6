/*
 * EnumsValue subclass declaring the TLabelResponse keys star1 through star5.
 */
package com.ixtetix.app.bean.microShop;

import lib.self.bean.EnumsValue;

public class LabelResponse extends EnumsValue {

    public enum TLabelResponse {
        star1, star2, star3, star4, star5;
    }
}
