/*
 * EnumsValue subclass keyed by TMSUserInfo: avatar, name, zone id, b_name, year and remark.
 */
package com.ixtetix.app.bean.microShop;

import lib.self.bean.EnumsValue;

public class MSUserInfo extends EnumsValue<MSUserInfo.TMSUserInfo> {

    public enum TMSUserInfo {
        avatar_img, name, zone_id, b_name, year, remark;
    }
}
