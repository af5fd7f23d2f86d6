/*
 * EnumsValue subclass keyed by TJumpRule; its constants name URL, status, token and amount entries
 * read through the base class.
 */
package com.ixtetix.app.bean.makeMoney;

import lib.self.bean.EnumsValue;

public class JumpRule extends EnumsValue<JumpRule.TJumpRule> {

    public enum TJumpRule {
        withdraw_url, // 去提现
        withdraw_status, //  提现状态
        card_url,
        card_status,
        generalize_url, // 去推广
        withdraw_token, // 提现后跳的地址
        withdraw_val, // 提现后获取到到金额
    }
}
