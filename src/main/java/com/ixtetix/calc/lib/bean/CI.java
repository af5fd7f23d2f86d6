package com.ixtetix.calc.lib.bean;

/**
 * Row of the commercial insurance list (商业保险): a {@link NS} row (the item, its price, a note, and the options
 * its picker offers) that is also chosen or not.
 */
public class CI extends NS {
    private boolean mSelected;

    public boolean getSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
