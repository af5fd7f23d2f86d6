/*
 * Wraps one Long as a BaseValue that can be read as a Long, an Integer or a Double; a value of
 * zero counts as invalid.
 */
package com.ixtetix.calc.lib.bean.value;

public class LongValue extends BaseValue {
    private Long mValue;

    public LongValue() {
    }

    public LongValue(long value) {
        mValue = value;
    }

    public static LongValue valueOf(Long value) {
        return new LongValue(value);
    }

    public static LongValue valueOf(String value) {
        return new LongValue(Long.valueOf(value));
    }

    @Override
    public boolean equals(Object value) {
        return mValue.equals(value);
    }

    @Override
    public Integer getInteger() {
        // intValue keeps only the low 32 bits, so values outside the int range wrap around.
        return mValue.intValue();
    }

    @Override
    public Long getLong() {
        return mValue;
    }

    @Override
    public Double getDouble() {
        return mValue.doubleValue();
    }

    @Override
    public boolean invalid() {
        // The argument must be the long 0L, because a boxed Integer 0 never equals a Long.
        return equals(0L);
    }
}
