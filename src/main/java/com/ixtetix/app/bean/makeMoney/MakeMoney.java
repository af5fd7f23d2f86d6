/*
 * EnumsValue subclass keyed by TMakeMoney; its constants span display colors and images, order and
 * success counts, tip texts, income figures and URLs, all held in one flat key set.
 */
package com.ixtetix.app.bean.makeMoney;

import lib.self.bean.EnumsValue;

public class MakeMoney extends EnumsValue<MakeMoney.TMakeMoney> {

    public MakeMoney() {
    }

    public enum TMakeMoney {
        type, product_id, title, flag, pic, color, tran_color, color_b, tran_color_b, order_title, order_num, success_title,
        success_num, unit, role, present_grade, tip1, tip2, tip3, h5_url, is_has_dh, m_income, a_income, u_num,a_account, test, url,
        true_num, desc, top_img, picname, name, city_name, income

    }
}
