/*
 * One answer on a FAQ detail page, held in EnumsValue and keyed by the enum constants below. It
 * carries the answer text and type, the asking and answering ids, the times and praise state, and
 * the answerer's contact, bank and verification fields.
 */
package com.ixtetix.app.bean.faqs;

import lib.self.bean.EnumsValue;

public class FAQsDetailAnswer extends EnumsValue<FAQsDetailAnswer.TFAQsDetailAnswer> {

    public enum TFAQsDetailAnswer{

        id, //": "6",
        content, //": "可能吧",
        xdy_id, //": "4810",
        uid, //": "36096",
        ask_id, //": "101",
        as_type, //": "0", #//0:纯文本,1:语音 未开通
        zone_id, //": "8",
        c_time, //": "1467856561",
        u_time, //": "1468765698",
        platform, //": "1",
        praise_num, //": "2", #点赞数
        is_praise, //": 1, #1:点赞过 0:没点赞过
        tel,
        nickname,
        real_name,
        avatar, //": "",
        identity, //": "0001",
        bank_name,
        xdy_tel,
        xdy_status, //": "1" #认证状态1:认证通过  2:未认证

    }

}
