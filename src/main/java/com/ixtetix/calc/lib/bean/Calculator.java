/*
 * Describes one calculator by name and drawable id and builds its list of SubCalc entries; each
 * add call wraps a class in a new SubCalc, whose setClz fills in that entry's results through
 * SubCalc.generateSubResults.
 */
package com.ixtetix.calc.lib.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Calculator implements Serializable {

	private static final long serialVersionUID = 9092177084947525684L;

	private String mName;
	private int mDrawableId;

    private ArrayList<SubCalc> mSubCalcs = new ArrayList<SubCalc>();

	public void setName(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	public int getDrawableId() {
        return mDrawableId;
	}

    public void setDrawableId(int resId) {
        mDrawableId = resId;
    }

    /**
     * No null check here: a null clz reaches generateSubResults, where clz.equals throws a
     * NullPointerException.
     */
    public void add(Class<?> clz) {
        SubCalc subCalc = new SubCalc();
        subCalc.setTitle("");
        subCalc.setClz(clz);
        mSubCalcs.add(subCalc);
    }

    /**
     * A null name or clz adds nothing and reports nothing.
     */
    public void add(String name, Class<?> clz) {
        if (name != null && clz != null) {
            SubCalc subCalc = new SubCalc();
            subCalc.setTitle(name);
            subCalc.setClz(clz);
            mSubCalcs.add(subCalc);
        }
    }

    public ArrayList<SubCalc> getSubCalcs() {
        return mSubCalcs;
    }

    /**
     * True for exactly one entry; an empty list gives false.
     */
    public boolean isSingle() {
        return mSubCalcs.size() == 1;
    }

}
