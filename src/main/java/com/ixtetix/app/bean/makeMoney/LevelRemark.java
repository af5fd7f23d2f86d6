/*
 * EnumsValue subclass keyed by TLevelReMark, carrying a title, content text and a service_tel
 * value.
 */
package com.ixtetix.app.bean.makeMoney;

import lib.self.bean.EnumsValue;

/**
 * 描述：信用卡等级备注
 */
public class LevelRemark extends EnumsValue<LevelRemark.TLevelReMark> {
    public LevelRemark() {

    }

    public enum TLevelReMark {
        title, content, service_tel
    }
}
