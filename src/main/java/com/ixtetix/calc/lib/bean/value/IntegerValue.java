/*
 * Wraps one Integer as a BaseValue; getDouble widens it, and a value of zero counts as invalid.
 */
package com.ixtetix.calc.lib.bean.value;

public class IntegerValue extends BaseValue {
    private Integer mValue;

    public IntegerValue() {

    }

    public IntegerValue(int value) {
        mValue = value;
    }

    public static IntegerValue valueOf(Integer value) {
        return new IntegerValue(value);
    }

    public static IntegerValue valueOf(String value) {
        // Integer.valueOf throws NumberFormatException for text that is not an integer, such as
        // "3.5".
        return new IntegerValue(Integer.valueOf(value));
    }

    @Override
    public boolean equals(Object value) {
        return mValue.equals(value);
    }

    @Override
    public Integer getInteger() {
        return mValue;
    }

    @Override
    public Double getDouble() {
        return mValue.doubleValue();
    }

    @Override
    public boolean invalid() {
        // The literal 0 boxes to an Integer, so Integer.equals matches only when the stored value
        // is zero.
        return equals(0);
    }
}
