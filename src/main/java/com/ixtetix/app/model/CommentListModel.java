/*
 * Bean for one comment entry: level, customer phone and text as strings, plus a LabelInfoModel
 * grouping label units into five lists, star1 through star5.
 */
package com.ixtetix.app.model;

import java.util.List;

import lib.hd.model.BaseModel;

public class CommentListModel extends BaseModel<CommentListModel> {

    /**
     * Level is kept as a string, so it must be parsed before any numeric comparison.
     */
    private String level;
    private String customerphone;
    private String info;
    /**
     * Null until set; code reading the star lists must check it first.
     */
    private LabelInfoModel label;

    public LabelInfoModel getLabel() {
        return label;
    }

    public void setLabel(LabelInfoModel label) {
        this.label = label;
    }


    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }


    public String getCustomerphone() {
        return customerphone;
    }

    public void setCustomerphone(String customerphone) {
        this.customerphone = customerphone;
    }

    /**
     * Five separate fields instead of one indexed collection, so choosing a list by star count
     * needs a branch, such as 3 mapping to star3. Each list is null until set, and getters return
     * the stored reference. Unlike the nested beans in AutoOrderFilterDataModel, this class does
     * not implement Serializable.
     */
    public static class LabelInfoModel {

        private List<UnitModel> star1;
        private List<UnitModel> star2;
        private List<UnitModel> star3;
        private List<UnitModel> star4;
        private List<UnitModel> star5;

        public List<UnitModel> getStar1() {
            return star1;
        }

        public void setStar1(List<UnitModel> star1) {
            this.star1 = star1;
        }

        public List<UnitModel> getStar2() {
            return star2;
        }

        public void setStar2(List<UnitModel> star2) {
            this.star2 = star2;
        }

        public List<UnitModel> getStar3() {
            return star3;
        }

        public void setStar3(List<UnitModel> star3) {
            this.star3 = star3;
        }

        public List<UnitModel> getStar4() {
            return star4;
        }

        public void setStar4(List<UnitModel> star4) {
            this.star4 = star4;
        }

        public List<UnitModel> getStar5() {
            return star5;
        }

        public void setStar5(List<UnitModel> star5) {
            this.star5 = star5;
        }
    }

}
