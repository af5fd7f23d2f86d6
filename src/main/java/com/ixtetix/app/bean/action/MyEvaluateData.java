/*
 * Declares the nine keys that parameterize EnumsValue for an evaluation record.
 */
package com.ixtetix.app.bean.action;

import lib.self.bean.EnumsValue;

/**
 * 我的评价
 */
public class MyEvaluateData extends EnumsValue<MyEvaluateData.TMyEvaluateData> {

    public enum TMyEvaluateData {
        id,
        xdy_id,
        iu_id,
        acc,
        intro,
        uid,
        ctime,
        real_name,
        avatar
    }
}
