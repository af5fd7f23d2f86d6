/*
 * Holds one editable row as plain getters and setters with no checks. The amount is kept as a
 * String, and mOptions stays null until setOptions is called.
 */
package com.ixtetix.calc.lib.bean;

import java.util.ArrayList;

/**
 * Row of the necessary spend list (必要花费): the item, its amount, a note, and the options its picker offers.
 */
public class NS {
    private String mName;
    private String mValue;
    private String mNotes;
    private boolean mCanModify;
    private ArrayList<String> mOptions;


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public String getNotes() {
        return mNotes;
    }

    public void setNotes(String notes) {
        mNotes = notes;
    }

    public boolean getCanModify() {
        return mCanModify;
    }

    public void setCanModify(boolean canModify) {
        mCanModify = canModify;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show in this row.
     */
    public ArrayList<String> getOptions() {
        return mOptions;
    }

    public void setOptions(ArrayList<String> options) {
        mOptions = options;
    }

}
