/*
 * Holds a letter and the list of OpenZone entries filed under it; the class is Serializable, and
 * both fields stay null until their setters run.
 */
package com.ixtetix.app.bean.insurance;

import java.io.Serializable;
import java.util.List;

public class InsuranceGroupCity implements Serializable {
    private String mLetter;
    private List<OpenZone> mData;

    public String getLetter() {
        return mLetter;
    }

    public void setLetter(String letter) {
        this.mLetter = letter;
    }

    public List<OpenZone> getData() {
        return mData;
    }

    public void setData(List<OpenZone> data) {
        this.mData = data;
    }
}
