/*
 * EnumsValue subclass keyed by TMyCenterDetail: labels, icons, type, link, message text and count,
 * and a version red-dot flag.
 */
package com.ixtetix.app.bean.me;

import lib.self.bean.EnumsValue;

public class MyCenterDetail extends EnumsValue<MyCenterDetail.TMyCenterDetail> {
    public MyCenterDetail() {
    }

    public enum TMyCenterDetail {
        name, title, icon, t_icon, type, url, msg, msg_count, isShowVersionRedDot
    }
}
