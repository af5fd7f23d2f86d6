/*
 * EnumsValue subclass keyed by TPartnerUpgrade, holding a next-level flag plus that level's image,
 * title and text, all read by enum key.
 */
package com.ixtetix.app.bean.makeMoney;

import lib.self.bean.EnumsValue;

/**
 * 合伙人升级的弹框bean
 */

public class PartnerUpgrade extends EnumsValue<PartnerUpgrade.TPartnerUpgrade> {
    public PartnerUpgrade() {
    }

    public enum TPartnerUpgrade {
        partner_next_level, // 是否是最高级别
        next_level_img, // 下一级别的图片
        next_level_title, //标题
        next_level_content, // 文案
    }
}
