/*
 * One letter group of the city list: a zone letter and the CityIFItem entries that share it, as
 * built by CityListData. The constructor and setItems keep the given list object itself, so later
 * changes to that list show through getItems.
 */
package com.ixtetix.calc.lib.bean.incomeTax;

import com.ixtetix.calc.lib.bean.persntax.CityIFItem;

import java.util.ArrayList;

public class CityListItem {
    private String mLetter;
    private ArrayList<CityIFItem> mItems;

    public CityListItem(String letter, ArrayList<CityIFItem> items){
        mLetter = letter;
        mItems = items;
    }

    public String getLetter() {
        return mLetter;
    }

    public void setLetter(String letter) {
        this.mLetter = letter;
    }

    public ArrayList<CityIFItem> getItems() {
        return mItems;
    }

    public void setItems(ArrayList<CityIFItem> items) {
        this.mItems = items;
    }
}
