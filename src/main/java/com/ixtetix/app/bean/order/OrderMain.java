package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

/**
 * Customer order summary. money is in units of ten thousand, so 5 means 50,000.
 */
public class OrderMain extends EnumsValue<OrderMain.TOrderCustomer> {

    public enum TOrderCustomer {/*key*/
    

        oid          ,                         //":订单ID，
        status       ,                         //":订单状态，
        mobile       ,                         //":手机号，
                username     ,                         //":客户姓名，
                money        ,                       //":额度  单位万
                month        ,                             //":月数，
                c_time        ,                        //":联系时间，
                msg           ,                      //":地方货币情况 ，
                letter        ,                   //":姓名拼音 ，
                use_company_name         ,               //":使用单位 ，名字 
            /**
             * use_company is the raw field, and use_company_name is its readable name.
             */
            use_company ,                             //使用单位 字段 
        type                 ,                       //类型   type(单子类型  1淘单  2黄金S单 3,vip S单,4 已领取)  5淘新s单,6加盟商分享app注册单,7开工贷添加认证 8满减券 9手机图片上传 10口令红包
        zmxy_score  ,                             //芝麻信用

    }
}
