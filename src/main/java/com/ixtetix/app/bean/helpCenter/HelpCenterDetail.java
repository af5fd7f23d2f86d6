/*
 * Declares the keys id, question and answer that parameterize EnumsValue.
 */
package com.ixtetix.app.bean.helpCenter;

import lib.self.bean.EnumsValue;

/**
 * 帮助中心答案 信息
 */
public class HelpCenterDetail extends EnumsValue<HelpCenterDetail.THelpCenterDetail> {

    public static enum THelpCenterDetail {
        id, question, answer;
    }
}
