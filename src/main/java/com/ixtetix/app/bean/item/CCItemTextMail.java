/*
 * Identical to CCItemText except that it reports the text_mail type.
 */
package com.ixtetix.app.bean.item;

public class CCItemTextMail extends CCItemText {

    @Override
    public TCCItemType getType() {
        return TCCItemType.text_mail;
    }
}
