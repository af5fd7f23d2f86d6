/*
 * Wraps one Double as a BaseValue, built from a double or from a parsed string, and reads it back
 * as a Double or a truncated Integer; a value of zero counts as invalid.
 */
package com.ixtetix.calc.lib.bean.value;

public class DoubleValue extends BaseValue {
    private Double mValue;

    public DoubleValue(double value) {
        mValue = value;
    }

    public static DoubleValue valueOf(double value) {
        return new DoubleValue(value);
    }

    public static DoubleValue valueOf(String value) {
        // Double.valueOf throws NumberFormatException on text that is not a number, so callers
        // must pass numeric strings.
        return new DoubleValue(Double.valueOf(value));
    }

    @Override
    public boolean equals(Object value) {
        return mValue.equals(value);
    }

    public boolean equals(int value) {
        return mValue == value;
    }

    public boolean equals(double value) {
        return mValue == value;
    }

    @Override
    public Double getDouble() {
        return mValue;
    }

    @Override
    public Integer getInteger() {
        // intValue truncates toward zero, so 3.9 gives 3 and -3.9 gives -3.
        return mValue.intValue();
    }

    @Override
    public boolean invalid() {
        return mValue == 0;
    }
}
