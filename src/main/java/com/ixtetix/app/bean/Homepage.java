package com.ixtetix.app.bean;

import com.ixtetix.app.bean.makeMoney.LevelRemark;

import java.util.ArrayList;

import lib.self.bean.EnumsValue;

public class Homepage extends EnumsValue<Homepage.THomepage> {

    public enum THomepage {
        count,//数量
        headline,//头条数据
        activity,//活动
        lunbo,//轮播
        level_remark,//等级
        /**
         * Most flags here are 0/1 values, as noted on each key.
         */
        is_sign,//是否已签到(未签到：0； 已签到(包含补签)：1)
        sign_nums,//签到信息
        is_businesscard,//是否有名片 （是：1  否：0）
        share_num,
        share_coin,//首次心得体会奖励Y币
        is_card,//是否是贵宾卡(是：1; 否：0)
        is_type,//平台类型(IOS：1 ; 安卓：0)
        is_img,//图片状态（首页: 0  签到：1）
        venue_nav_color;//会场颜色值
    }


    /**
     * Return types come from the caller; nothing here checks what was stored under these keys.
     */
    public HeadLine getHeadLine() {
        return getSerializable(THomepage.headline);
    }

    public LevelRemark getLevelRemark() {
        return getSerializable(THomepage.level_remark);
    }

    public ArrayList<Banner> getBanners() {
        return getSerializable(THomepage.lunbo);
    }
}
