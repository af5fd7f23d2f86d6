/*
 * Names the fields of one banner entry, which are stored and read by key through EnumsValue.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class TaoListBanner extends EnumsValue<TaoListBanner.TTaoListBanner> {

    public enum TTaoListBanner {
        pic, url,title,is_has_dh
    }
}
