/*
 * One question row in the FAQ main list, keyed by these enum constants. It covers the question,
 * its asker count, zone, asker profile and tag list.
 */
package com.ixtetix.app.bean.faqs;

import lib.self.bean.EnumsValue;

public class FAQsMain extends EnumsValue<FAQsMain.TFAQsMain> {

    public enum TFAQsMain{

        ask_id, //": "316",
        ask_title, //": "信用卡如何逾期",
        ask_content, //": "信用卡如何逾期",
        ask_census, //": "140", #提问人数
        ask_time, //": "1467912664",
        zone_name, //": "投资理财",
        user_id, //": "1000",
        nickname,
        real_name,
        user_img, //": "",
        ask_tags, //": ["逾期利息","逾期第1周"] 标签
    }

}
