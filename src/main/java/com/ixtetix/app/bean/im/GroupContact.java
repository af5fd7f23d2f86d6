/*
 * Pairs a letter heading with the CircleContactListItem entries filed under it. Both fields stay
 * null until their setters run.
 */
package com.ixtetix.app.bean.im;

import com.ixtetix.app.bean.peerCircle.CircleContactListItem;

import java.util.List;

public class GroupContact {

    private String
            mLetter;
    private List<CircleContactListItem>
            mData;

    public String getLetter() {
        return mLetter;
    }

    public void setLetter(String letter) {
        mLetter = letter;
    }

    public List<CircleContactListItem> getData() {
        return mData;
    }

    public void setData(List<CircleContactListItem> data) {
        mData = data;
    }
}
