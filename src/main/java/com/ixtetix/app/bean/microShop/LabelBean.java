/*
 * EnumsValue subclass keyed by TLabelBean: id, val and is_true entries.
 */
package com.ixtetix.app.bean.microShop;

import lib.self.bean.EnumsValue;

public class LabelBean extends EnumsValue<LabelBean.TLabelBean> {

    public enum TLabelBean {
        id, val, is_true;
    }
}
