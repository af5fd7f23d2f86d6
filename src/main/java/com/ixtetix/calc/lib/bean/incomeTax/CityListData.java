/*
 * Lazily builds, once, a list of letter groups from PersonalIncomeTax's city entries, using
 * double-checked locking on a volatile field. The constructor adds each entry to the last group
 * when their zone letters match, otherwise opens a new group, and finally sorts the groups with
 * LetterComparator.
 */
package com.ixtetix.calc.lib.bean.incomeTax;

import com.ixtetix.calc.lib.LetterComparator;
import com.ixtetix.calc.lib.bean.persntax.CityIFItem;
import com.ixtetix.calc.lib.bean.persntax.PersonalIncomeTax;

import java.util.ArrayList;
import java.util.Collections;

public class CityListData {
    private static volatile CityListData mCityListData;
    private ArrayList<CityListItem> mData;
    public static CityListData getInstance(){
        if(mCityListData == null){
            synchronized (CityListData.class){
                if(mCityListData == null){
                    mCityListData = new CityListData();
                }
            }
        }
        return mCityListData;
    }

    private CityListData() {
        mData = new ArrayList<CityListItem>();
        ArrayList<CityIFItem> cityIFItems = PersonalIncomeTax.getInstance().getCityIF();
        // letter is the index of the last group added; it starts at -1 and is read only after a
        // group exists. Only the last group is compared, so entries must arrive ordered by letter
        // to get one group per letter; B, B, C, B gives groups B, C, B.
        int letter = -1;
        for (int i = 0; i < cityIFItems.size(); i++) {
            String cityLetter = cityIFItems.get(i).getZoneLetter();
            if (mData.size() > 0 && mData.get(letter).getLetter().equals(cityLetter)) {
                mData.get(letter).getItems().add(cityIFItems.get(i));
            } else {
                ArrayList<CityIFItem> infos = new ArrayList<CityIFItem>();
                infos.add(cityIFItems.get(i));
                mData.add(new CityListItem(cityLetter, infos));
                letter++;
            }
        }
        LetterComparator letterComparator = new LetterComparator();
        Collections.sort(mData, letterComparator);
    }

    public ArrayList<CityListItem> getData(){
        return mData;
    }
}
