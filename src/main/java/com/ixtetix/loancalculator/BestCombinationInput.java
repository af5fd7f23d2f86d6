/*
 * Input subtype with no fields; its getInnerInstance returns null.
 */
package com.ixtetix.loancalculator;

public class BestCombinationInput extends Input {

    private static final long serialVersionUID = 1L;

    @Override
    public <T> T getInnerInstance() {
        return null;
    }
}
