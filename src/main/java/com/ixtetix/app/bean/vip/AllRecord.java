/*
 * Names the keys of one record line: desc, type, card_type, card_id, money and c_time.
 */
package com.ixtetix.app.bean.vip;

import lib.self.bean.EnumsValue;

public class AllRecord extends EnumsValue<AllRecord.TAllRecord> {

    public static enum TAllRecord {
        desc,type,card_type,card_id,money,c_time
    }
}
