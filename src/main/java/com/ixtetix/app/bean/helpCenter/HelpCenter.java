/*
 * Help-center entry keyed by THelpCenter that also carries a list of HelpCenterItem entries in a
 * plain field.
 */
package com.ixtetix.app.bean.helpCenter;

import java.util.ArrayList;

import lib.self.bean.EnumsValue;

/**
 * 帮助中心
 *
 */
public class HelpCenter extends EnumsValue<HelpCenter.THelpCenter>{

    public enum THelpCenter{ id, title, icon, content;}
    /**
     * 帮助集合
     */
    private ArrayList<HelpCenterItem> helpCenterItems = new ArrayList<>();

    /**
     * Never null unless setHelpCenterItems is given null, since the field starts as an empty list.
     */
    public ArrayList<HelpCenterItem> getHelpCenterItems() {
        return helpCenterItems;
    }

    public void setHelpCenterItems(ArrayList<HelpCenterItem> helpCenterItems) {
        this.helpCenterItems = helpCenterItems;
    }
}
