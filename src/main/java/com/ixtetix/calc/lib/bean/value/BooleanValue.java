/*
 * Wraps one Boolean as a BaseValue. getBoolean and invalid both return the stored flag, so a true
 * value counts as invalid here.
 */
package com.ixtetix.calc.lib.bean.value;

public class BooleanValue extends BaseValue {
    private Boolean mValue;

    public BooleanValue() {

    }

    public BooleanValue(boolean value) {
        mValue = value;
    }

    public static BooleanValue valueOf(boolean value) {
        return new BooleanValue(value);
    }

    @Override
    public boolean equals(Object value) {
        // Compares the wrapped Boolean, not this wrapper, with the argument, so passing
        // Boolean.TRUE matches a true value.
        return mValue.equals(value);
    }

    @Override
    public Boolean getBoolean() {
        return mValue;
    }

    @Override
    public boolean invalid() {
        return mValue;
    }
}
