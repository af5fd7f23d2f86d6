/*
 * Declares the Serializable key enum that parameterizes EnumsValue for a small-product entry.
 */
package com.ixtetix.app.bean.HomePager;

import java.io.Serializable;

import lib.self.bean.EnumsValue;

/**
 * 小产品
 */
public class SmallProData extends EnumsValue<SmallProData.TSmallProData> {

    public enum TSmallProData implements Serializable {
        url,
        img,
        source_id,//小产品id
        type;//小产品类型
    }
}
