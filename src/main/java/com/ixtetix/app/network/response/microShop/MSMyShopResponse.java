package com.ixtetix.app.network.response.microShop;

import com.ixtetix.app.bean.microShop.MSCustomer;

import lib.hd.network.response.BaseListResponse;

/**
 * Description :我的店铺信息(首页)
 */
public class MSMyShopResponse  extends BaseListResponse<MSCustomer,MSMyShopResponse.TMSMyShopResponse>{

    /**
     * Constants keep their snake_case spelling, since name() returns exactly that text; ordinals
     * run user_name 0 to product_arr 10.
     */
    public enum TMSMyShopResponse{
        user_name,
        avatar_img,//头像
        city_names,//城市
        praise_num,//点赞数
        bank_name,//银行
        new_customer_count,//新客户数
        qrcode,//二维码
        pageview,//浏览量
        is_have_card,//是否拥有名片
        all_intent_num,//意向客户
        product_arr,//首页意向产品
    }
}
