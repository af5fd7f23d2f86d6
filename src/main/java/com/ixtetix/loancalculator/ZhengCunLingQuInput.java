/*
 * Input with no native struct behind it: getInnerInstance always returns null.
 */
package com.ixtetix.loancalculator;

public class ZhengCunLingQuInput extends Input {

    @Override
    public <T> T getInnerInstance() {
        return null;
    }
}
