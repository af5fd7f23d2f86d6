package com.ixtetix.app.bean.action;

import lib.self.bean.EnumsValue;

public class Medal extends EnumsValue<Medal.TMedal> {

    /**
     * Badge keys; get_time, badge and text carry no label of their own.
     */
    public enum TMedal {
        xz_id,//  徽章id
        badge_img,// 动态路径
        badge_name,// 动态名称
        coin_count,// 当前积分数
        next_badge_rule,// 获取下一级徽章的规则
        next_get_coin,// 获取下一级徽章所需的金币数量
        is_get,// 是否获得
        detail_url,// 跳转页面的URL
        get_time,
        badge,
        text;
    }
}
