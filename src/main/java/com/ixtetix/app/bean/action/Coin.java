/*
 * Declares the key enum that parameterizes EnumsValue for a coin record.
 */
package com.ixtetix.app.bean.action;

import lib.self.bean.EnumsValue;

/**
 * 签到钱包数据列表
 */
public class Coin extends EnumsValue<Coin.TCoin> {

    public enum TCoin {
        id,//id
        ctime,//时间
        amount,//金币数
        type;
    }
}
