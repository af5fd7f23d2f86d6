/*
 * A separator row with no input that always passes check().
 */
package com.ixtetix.app.bean.item;

public class CCItemSplit extends CCItem {

    @Override
    public TCCItemType getType() {
        return TCCItemType.split;
    }


    @Override
    public boolean check() {

        return true;
    }
}
