/*
 * Pairs a display title with the result class it stands for; the two-argument constructor serves
 * generateSubResults, while the empty constructor plus setters serves the add methods.
 */
package com.ixtetix.calc.lib.bean;

import java.io.Serializable;

public class SubResult implements Serializable {

    public SubResult(String name, Class<?> clz) {
        mName = name;
        mClz = clz;
    }

    public SubResult() {
    }

    private static final long serialVersionUID = 1828042209065317617L;

    private String mName;
    private Class<?> mClz;

    public String getTitle() {
        return mName;
    }

    public void setTitle(String name) {
        mName = name;
    }

    public Class<?> getClz() {
        return mClz;
    }

    public void setClz(Class<?> clz) {
        mClz = clz;
    }
}
