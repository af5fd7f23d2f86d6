/*
 * One question found by a FAQ search, keyed by the enum constants below. It carries the question
 * text and counts, the taker and last-answer time, its zone, its tags and the asker's profile.
 */
package com.ixtetix.app.bean.faqs;

import lib.self.bean.EnumsValue;

public class SearchResult extends EnumsValue<SearchResult.TSearchResult> {

    public enum TSearchResult{
        id, //": "5",
        uid, //": "36068",
        title, //": "信用卡最低还款额",
        xd_id, //": "0", #接单id
        content, //": "马上就到来的法定节假日",
        census, //": "3", #问题的浏览量
        c_time, //": "1467008518",
        u_time, //": "0", #最后一个回答时间
        status, //": "1", #问题状态，可忽略
        zone_id, //": "8",
        zone_name, //": "信用卡",
        tags_name, //": null,
        nickname, //": "",
        real_name,
        avatar, //": "",
        tags_arr, //": []

    }

}
