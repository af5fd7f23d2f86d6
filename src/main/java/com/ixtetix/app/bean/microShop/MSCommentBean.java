/*
 * EnumsValue subclass keyed by TMSComment: level, info, phone and label entries.
 */
package com.ixtetix.app.bean.microShop;

import lib.self.bean.EnumsValue;

public class MSCommentBean extends EnumsValue<MSCommentBean.TMSComment> {

    public enum TMSComment {
        level, info, customerphone, label;
    }
}
