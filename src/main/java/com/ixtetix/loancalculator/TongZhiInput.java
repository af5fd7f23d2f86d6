/*
 * Input with no native struct behind it: getInnerInstance always returns null.
 */
package com.ixtetix.loancalculator;

public class TongZhiInput extends Input {

    @Override
    public <T> T getInnerInstance() {
        return null;
    }
}
