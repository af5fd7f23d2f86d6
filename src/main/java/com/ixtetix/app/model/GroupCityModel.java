/*
 * Stores city entries two ways: cityList holds CityModel groups, each pairing a letter with a list
 * of ChildCityModel, and hotCity is a flat list of ChildCityModel. The accessors store and return
 * the lists without copying. CityModel doubles as a Comparator over its own type, ordering groups
 * by letter.
 */
package com.ixtetix.app.model;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import lib.hd.model.BaseListModel;

public class GroupCityModel extends BaseListModel<GroupCityModel>
{

    private List<CityModel> cityList;

    private List<ChildCityModel> hotCity;


    public List<ChildCityModel> getHotCity() {
        return hotCity;
    }

    public void setHotCity(List<ChildCityModel> hotCity) {
        this.hotCity = hotCity;
    }

    public List<CityModel> getCityList()
    {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList)
    {
        this.cityList = cityList;
    }

    /**
     * Being a Comparator rather than Comparable, it sorts only when an instance is passed in, as
     * in Collections.sort(list, new CityModel()). The instance's own fields play no part in
     * compare. Unlike ChildCityModel, it is not Serializable.
     */
    public static class CityModel implements Comparator<CityModel>
    {
        private String mLetter;

        private List<ChildCityModel> mChildCity;

        public List<ChildCityModel> getmChildCity()
        {
            return mChildCity;
        }

        public void setmChildCity(List<ChildCityModel> mChildCity)
        {
            this.mChildCity = mChildCity;
        }

        public String getmLetter()
        {
            return mLetter;
        }

        public void setmLetter(String mLetter)
        {
            this.mLetter = mLetter;
        }

        @Override
        public int compare(CityModel o1, CityModel o2)
        {
            // Orders groups by String.compareTo on the letters: "A" against "B" gives a negative
            // number, so "A" comes first. The check is case-sensitive, so "Z" sorts before "a". A
            // null letter on either side throws NullPointerException.
            return o1.getmLetter().compareTo(o2.mLetter);
        }
    }

    public static class ChildCityModel implements Serializable
    {
        private String CN;

        private String EN;

        private int Rank;

        private String letter;

        private String zone_id;

        private String zone_name;

        public String getZone_id() {
            return zone_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }

        public String getZone_name() {
            return zone_name;
        }

        public void setZone_name(String zone_name) {
            this.zone_name = zone_name;
        }

        public String getEN()
        {
            return EN;
        }

        public void setEN(String EN)
        {
            this.EN = EN;
        }

        public String getLetter()
        {
            return letter;
        }

        public void setLetter(String letter)
        {
            this.letter = letter;
        }

        public String getCN()
        {
            return CN;
        }

        public void setCN(String CN)
        {
            this.CN = CN;
        }

        public int getRank()
        {
            return Rank;
        }

        public void setRank(int rank)
        {
            // The field is spelled Rank and the parameter rank, so the plain assignment needs no
            // this.
            Rank = rank;
        }
    }
}
