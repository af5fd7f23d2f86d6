/*
 * EnumsValue subclass keyed by TMeItem: an id, icon and tip resource ids, and a name.
 */
package com.ixtetix.app.bean.me;

import lib.self.bean.EnumsValue;

public class MeItem extends EnumsValue<MeItem.TMeItem> {
    public MeItem() {
    }

    public enum TMeItem {
        id, icon_resId, tip_resId, name;
    }
}
