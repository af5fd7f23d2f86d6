package com.ixtetix.calc.lib.bean;

import java.util.ArrayList;

/**
 * Row of the commercial insurance list (商业保险): the item, its price, a note, whether it is chosen, and the options its picker offers.
 */
public class CI {
    private String mName;
    private String mValue;
    private String mNotes;
    private boolean mCanModify;
    private ArrayList<String> mOptions;
    private boolean mSelected;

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

    public ArrayList<String> getOptions() {
        return mOptions;
    }

    public void setOptions(ArrayList<String> options) {
        mOptions = options;
    }

    public boolean getSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
