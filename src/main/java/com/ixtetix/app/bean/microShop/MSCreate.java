/*
 * EnumsValue subclass keyed by TMSCreate: drawable ids, name and description.
 */
package com.ixtetix.app.bean.microShop;

import lib.self.bean.EnumsValue;

public class MSCreate extends EnumsValue<MSCreate.TMSCreate> {

    public enum TMSCreate {
        drawable_id, name, desc, preview_drawable_id;
    }
}
