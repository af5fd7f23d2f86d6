/*
 * Pairs a title with a list of ChildInsurance entries through plain getters and setters; both
 * fields stay null until their setters run.
 */
package com.ixtetix.app.bean.insurance;

import java.util.List;

public class GroupInsurance {
	
    private List<ChildInsurance> mData;
    private String mTitle;
    
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String letter) {
        this.mTitle = letter;
    }

    public List<ChildInsurance> getData() {
        return mData;
    }

    public void setData(List<ChildInsurance> data) {
        this.mData = data;
    }
}
