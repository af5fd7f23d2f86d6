/*
 * Groups calculators under a named category with a drawable resource id; calculators stay in
 * insertion order in one list that getCalculators hands out directly, so callers can change it.
 */
package com.ixtetix.calc.lib.bean;

import java.util.ArrayList;

public class CalcClassify {

    private String mName = "";
    private int mDrawableId;

    private ArrayList<Calculator> mCalculators = new ArrayList<Calculator>();

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setDrawableId(int resId) {
        mDrawableId = resId;
    }

    public int getDrawableId() {
        return mDrawableId;
    }

    public void addCalculator(Calculator calculator) {
        mCalculators.add(calculator);
    }

    public ArrayList<Calculator> getCalculators() {
        return mCalculators;
    }

}
