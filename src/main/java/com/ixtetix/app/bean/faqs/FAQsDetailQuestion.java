/*
 * One question on a FAQ detail page, keyed by the enum constants below. It carries title, content,
 * zone, view count, creation time and asker profile, with tags both as a name and as a list.
 */
package com.ixtetix.app.bean.faqs;

import lib.self.bean.EnumsValue;

public class FAQsDetailQuestion extends EnumsValue<FAQsDetailQuestion.TFAQsDetailQuestion> {

    public enum TFAQsDetailQuestion{

        id, //":"15",
        uid, //":"1000",
        title, //":"签证",
        zone_id, //":"9",
        content, //":"有吗？",
        census, //":"0",
        tags_name, //":"签证",无标签返回 ""
        c_time, //":"1460359264",
        zone_name, //":"签证",
        nickname,
        real_name,
        avatar, //":""
        tags_arr, //":[] 无标签返回 []

    }

}
