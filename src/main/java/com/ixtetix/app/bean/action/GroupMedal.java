/*
 * Groups Medal objects under one title; the list starts empty and addMedal appends to it.
 */
package com.ixtetix.app.bean.action;

import java.util.ArrayList;
import java.util.List;

public class GroupMedal {

    private List<Medal>
            mMedals = new ArrayList<>();
    private String
            mTitle;

    public List<Medal> getMedals() {
        return mMedals;
    }

    public void addMedal(Medal medal){
        mMedals.add(medal);
    }

    /**
     * Swaps in the caller's list itself, so later addMedal calls change that list, and a null list
     * makes them throw.
     */
    public void setMedals(List<Medal> medals) {
        mMedals = medals;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
