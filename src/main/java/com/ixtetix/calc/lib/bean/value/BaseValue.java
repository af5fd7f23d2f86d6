package com.ixtetix.calc.lib.bean.value;

/**
 * Value of an input module. Each subclass answers the getters that fit its type; the others give
 * null.
 */
public abstract class BaseValue {

    public Double getDouble() {
        return null;
    }

    public Integer getInteger() {
        return null;
    }

    public Long getLong() {
        return null;
    }

    public Boolean getBoolean() {
        return null;
    }

    /**
     * @return true when the value cannot be used for a calculation
     */
    public abstract boolean invalid();
}
