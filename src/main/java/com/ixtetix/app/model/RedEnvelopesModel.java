/*
 * Holds one icon string and a BegListModel that carries 27 named string values, one per screen or
 * feature as given in the field comments. Both classes are plain holders: each accessor reads or
 * writes exactly one field with no check, so every value stays null until its setter runs and no
 * field depends on another. The outer class passes itself as the type argument of BaseModel, while
 * the nested BegListModel declares Serializable on its own and can be handled apart from the outer
 * object.
 */
package com.ixtetix.app.model;

import java.io.Serializable;

import lib.hd.model.BaseModel;

/**
 * Adds only two fields to its base type; the nested object is stored by reference, so changes made
 * through getBeg_list show in this model.
 */
public class RedEnvelopesModel extends BaseModel<RedEnvelopesModel> {
    /**
     * Null until setBeg_list is called; callers must check it before reading any of the nested
     * values.
     */
    private BegListModel beg_list;
    private String       icon;

    public BegListModel getBeg_list() {
        return beg_list;
    }

    public void setBeg_list(BegListModel beg_list) {
        this.beg_list = beg_list;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * All 27 fields are Strings, so implementing Serializable needs nothing else; there is no
     * constructor, equals or toString, and two instances with equal values are not equal.
     */
    public static class BegListModel implements Serializable{
        /**
         * The three step fields are independent; their numbering is not enforced, and any one can
         * be set or left null without affecting the others.
         */
        private String red_authstep1;//  (string,optional): 上传身份证、户口本 ,
        private String red_authstep2;//  (string,optional): 实名认证 ,
        private String red_authstep3;//  (string,optional): 完善个人信息 ,
        private String red_buycard;//  (string,optional): 购卡 ,
        private String red_help;//  (string,optional): 帮助 ,
        private String red_my;//  (string,optional): 我的 ,
        /**
         * Shares its description with red_authstep3 but is a different field with its own
         * accessors; setting one leaves the other unchanged.
         */
        private String red_personmessage;//  (string,optional): 完善个人信息 ,
        private String red_setup_about;//  (string,optional): 关于 ,
        private String red_setup_business;//  (string,optional): 营业执照信息 ,
        private String red_setup_feedback;//  (string,optional): 意见反馈 ,
        private String red_setup;//  (string,optional): 设置 ,
        private String red_wallet;//  (string,optional): 我的钱包 ,
        /**
         * Like red_message2 below, described with the same word yet stored apart; each accessor
         * pair touches only its own field.
         */
        private String red_message1;//  (string,optional): 消息 ,
        private String red_message2;//  (string,optional): 消息 ,
        private String red_home;//  (string,optional): 首页 ,
        private String red_home_sign;//  (string,optional): 首页签到 ,
        private String red_rob;//  (string,optional): 抢单、我的抢单 ,
        /**
         * The accessor names keep this same spelling, so renaming the field means renaming
         * getRed_rob_fiter and setRed_rob_fiter as well; red_push_fiter follows the same pattern.
         */
        private String red_rob_fiter;//   (string,optional): 抢单筛选 ,
        private String red_push;//  (string,optional): 推荐 ,
        private String red_push_fiter;//  (string,optional): 推荐筛选 ,
        private String red_orderdetail;//  (string,optional): 订单详情 ,
        private String red_city;//  (string,optional): 城市选择 ,
        private String red_customerrecord;//  (string,optional): 录单、录单报错 ,
        private String red_customerrecord_remake;//  (string,optional): 录单中的补件、撤销等等 ,
        private String red_customerrecord_add;//  (string,optional): 添加客户 ,
        private String red_customerdetail;//  (string,optional): 客户详情 ,

        /**
         * Declared after the other fields while its accessors come first; declaration order in a
         * Java class does not change behavior.
         */
        private String red_customerlist; //  (string,optional): 我的客户列表页， ,

        /**
         * Returns null when the value was never set, as does every getter in this class.
         */
        public String getRed_customerlist() {
            return red_customerlist;
        }

        public void setRed_customerlist(String red_customerlist) {
            this.red_customerlist = red_customerlist;
        }

        public String getRed_customerdetail() {
            return red_customerdetail;
        }

        public void setRed_customerdetail(String red_customerdetail) {
            this.red_customerdetail = red_customerdetail;
        }

        public String getRed_customerrecord_add() {
            return red_customerrecord_add;
        }

        public void setRed_customerrecord_add(String red_customerrecord_add) {
            this.red_customerrecord_add = red_customerrecord_add;
        }

        public String getRed_customerrecord_remake() {
            return red_customerrecord_remake;
        }

        public void setRed_customerrecord_remake(String red_customerrecord_remake) {
            this.red_customerrecord_remake = red_customerrecord_remake;
        }

        public String getRed_customerrecord() {
            return red_customerrecord;
        }

        public void setRed_customerrecord(String red_customerrecord) {
            this.red_customerrecord = red_customerrecord;
        }

        public String getRed_city() {
            return red_city;
        }

        public void setRed_city(String red_city) {
            this.red_city = red_city;
        }

        public String getRed_orderdetail() {
            return red_orderdetail;
        }

        public void setRed_orderdetail(String red_orderdetail) {
            this.red_orderdetail = red_orderdetail;
        }

        public String getRed_push_fiter() {
            return red_push_fiter;
        }

        public void setRed_push_fiter(String red_push_fiter) {
            this.red_push_fiter = red_push_fiter;
        }

        public String getRed_push() {
            return red_push;
        }

        public void setRed_push(String red_push) {
            this.red_push = red_push;
        }

        public String getRed_rob_fiter() {
            return red_rob_fiter;
        }

        public void setRed_rob_fiter(String red_rob_fiter) {
            this.red_rob_fiter = red_rob_fiter;
        }

        public String getRed_rob() {
            return red_rob;
        }

        public void setRed_rob(String red_rob) {
            this.red_rob = red_rob;
        }

        public String getRed_home_sign() {
            return red_home_sign;
        }

        public void setRed_home_sign(String red_home_sign) {
            this.red_home_sign = red_home_sign;
        }

        public String getRed_home() {
            return red_home;
        }

        public void setRed_home(String red_home) {
            this.red_home = red_home;
        }

        /**
         * red_message1 and red_message2 have separate accessor pairs, so code that fills one must
         * fill the other itself.
         */
        public String getRed_message1() {
            return red_message1;
        }

        public void setRed_message1(String red_message1) {
            this.red_message1 = red_message1;
        }

        public String getRed_message2() {
            return red_message2;
        }

        public void setRed_message2(String red_message2) {
            this.red_message2 = red_message2;
        }

        /**
         * The step getters return their own field only; reading step 2 never falls back to step 1
         * or step 3.
         */
        public String getRed_authstep1() {
            return red_authstep1;
        }

        public void setRed_authstep1(String red_authstep1) {
            this.red_authstep1 = red_authstep1;
        }

        public String getRed_authstep2() {
            return red_authstep2;
        }

        public void setRed_authstep2(String red_authstep2) {
            this.red_authstep2 = red_authstep2;
        }

        public String getRed_authstep3() {
            return red_authstep3;
        }

        public void setRed_authstep3(String red_authstep3) {
            this.red_authstep3 = red_authstep3;
        }

        public String getRed_buycard() {
            return red_buycard;
        }

        public void setRed_buycard(String red_buycard) {
            this.red_buycard = red_buycard;
        }

        public String getRed_help() {
            return red_help;
        }

        public void setRed_help(String red_help) {
            this.red_help = red_help;
        }

        public String getRed_my() {
            return red_my;
        }

        public void setRed_my(String red_my) {
            this.red_my = red_my;
        }

        public String getRed_personmessage() {
            return red_personmessage;
        }

        public void setRed_personmessage(String red_personmessage) {
            this.red_personmessage = red_personmessage;
        }

        public String getRed_setup_about() {
            return red_setup_about;
        }

        public void setRed_setup_about(String red_setup_about) {
            this.red_setup_about = red_setup_about;
        }

        public String getRed_setup_business() {
            return red_setup_business;
        }

        public void setRed_setup_business(String red_setup_business) {
            this.red_setup_business = red_setup_business;
        }

        public String getRed_setup_feedback() {
            return red_setup_feedback;
        }

        public void setRed_setup_feedback(String red_setup_feedback) {
            this.red_setup_feedback = red_setup_feedback;
        }

        public String getRed_setup() {
            return red_setup;
        }

        public void setRed_setup(String red_setup) {
            this.red_setup = red_setup;
        }

        /**
         * Last accessor pair; like the rest, it stores whatever string it is given, including null
         * or empty.
         */
        public String getRed_wallet() {
            return red_wallet;
        }

        public void setRed_wallet(String red_wallet) {
            this.red_wallet = red_wallet;
        }
    }

}
