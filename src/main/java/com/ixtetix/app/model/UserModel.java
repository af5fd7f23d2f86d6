/*
 * Holds the logged-in user's profile and settings as separate fields: mostly int flags and status
 * codes, several strings, and two UnitModel references. Every method is a plain getter or setter
 * on one field, with no checks or derived values, so the int codes listed in the field comments
 * are never enforced and defaults are 0 for ints and null for references. Fields marked
 * @Deprecated keep working accessors, which carry @SuppressWarnings("all"). The recharge field is
 * declared near the end, after its own accessors, which Java allows.
 */
package com.ixtetix.app.model;

import lib.hd.model.BaseModel;

/**
 * 登录user
 */
public class UserModel extends BaseModel<GlobalConfigModel> {
    /**
     * Both b_type and zone_id are UnitModel references, null until set and handed out by reference
     * from their getters.
     */
    private UnitModel b_type;//  (integer,optional): 企业类型 ,
    private UnitModel zone_id;//  (integer,optional): 所在地区ID ,
    /**
     * An int, not a boolean; the default 0 is all that a model never given this value will report.
     */
    private int       allow_submit_order;//  (integer,optional): 是否允许录单 ,
    private String    u;//  (string,optional): 用户Id ,
    @Deprecated
    @SuppressWarnings("all")
    private int  partner_level;//  (integer,optional): 是否有直客权限 ,
    @Deprecated
    @SuppressWarnings("all")
    private int  partner_id;//  (integer,optional): 合作伙伴权限等级 ,
    private int  theme;//皮肤,
    /**
     * The default 0 reads as in progress under the codes listed, so a model whose status was never
     * set looks like one under review rather than unverified (-1).
     */
    private int  status;//  (integer,optional): 用户认证状态 -1表示未认证，0表示认证中，1表示认证通过，2表示不通过 ,
    /**
     * is_product and is_store use 1 for allowed; their default 0 means not allowed until set.
     */
    private int  is_product;//  (integer,optional): 是否允许上传产品,1允许,0不允许,
    private int  is_store;//  (integer,optional): 是否允许上传门店,1允许,0不允许,
    /**
     * The default 0 reads as awaiting review, not -1 not uploaded, so an unset model looks as if a
     * license was submitted.
     */
    private int  recheck_status;//  (integer,optional): 营业执照复核状态, -1未上传,0待复核,1复核通过,2复核失败,3认证不通过,
    /**
     * Stays 0 until setHd_coin is called; the class never adds to it or computes it.
     */
    private int  hd_coin;//  (integer,optional): 请求token和银行列表后显示，接口钱包累计红包惠币收入(之前无赋值，初始化0) ,
    @Deprecated
    private int  xd_source;//  (integer,optional): 是否小贷来源，0：非小贷来源，1：小贷来源,
    private String year;// 年份,
    /**
     * The default 0 matches never located; the negative codes -2 and -1 are only stored values and
     * no method reacts to them.
     */
    private int isset_where;//  (integer,optional): 定位成功状态, -2 市级定位异常, -1省级定位异常, 0从未定位，1定位成功 ,
    @Deprecated
    private int task_micro_shop;//  (integer,optional): 个人微店任务状态, -1未上传,0待复核,1复核通过,2复核失败,3认证不通过,
    @Deprecated
    private int task_mail_list;//  (integer,optional): 通讯录任务状态, -1未上传,0待复核,1复核通过,2复核失败,3认证不通过,
    @Deprecated
    private int task_real_name;//  (integer,optional): 实名认证任务状态, -1未上传,0待复核,1复核通过,2复核失败,3认证不通过,
    /**
     * is_system_news and is_activity_news are unread counts stored as given; no method clamps
     * them, so a negative value passes through unchanged.
     */
    private int is_system_news;//  (integer,optional): 系统消息未读数,
    private int is_activity_news;//  (integer,optional): 活动消息未读数,
    private String b_name;//  (string,optional): 企业名称 ,
    /**
     * Default 0 reads as already registered under the listed codes, so an unset model reports that
     * state.
     */
    private int wx_user_status;//  (integer,optional): 微信用户注册状态,0已注册,1邀请码,2登录添加,
    private String icon_tip;//  (string,optional): 认证状态提示 ,
    private String mobile;//  (string,optional): 手机号
    private String name;//  (string,optional): 姓名 ,
    private String avatar_img;//  (string,optional): 头像 ,
    private String access_token;//  (string,optional): token ,
    /**
     * Suppressed like the deprecated fields, yet not deprecated; getAb_test and setAb_test carry
     * the same annotation.
     */
    @SuppressWarnings("all")
    private int ab_test;//  (integer,optional): 首页是否走abtest分组，1是跑分组，默认为0 ,
    /**
     * is_auto_grab and is_customercall are 1 for on and 0 for off, so both read as off until set.
     */
    private int  is_auto_grab;//  (integer,optional):  是否开启自动抢单, 1开启,0关闭
    private int  is_customercall;//  (integer,optional):  是否录单前回访, 1开启,0关闭
    /**
     * One string, although its comment speaks of four button texts; the separate deprecated fields
     * tabone to tabfour follow below.
     */
    private String login;//  (string,optional): 四个按钮文字 ,
    @Deprecated
    @SuppressWarnings("all")
    private String tabone;
    @Deprecated
    @SuppressWarnings("all")
    private String tabtwo;
    @Deprecated
    @SuppressWarnings("all")
    private String tabthree;
    @Deprecated
    @SuppressWarnings("all")
    private String tabfour;
    private String ukey;//  (string,optional): ukey ,
    private String remark;//  (string,optional): 服务时间 ,
    /**
     * A plain string with its own accessor pair, declared first among the methods; nothing links
     * it to u, ukey or access_token.
     */
    private String xid;//经纪人唯一接口标示符

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    /**
     * Returns the raw code; callers map -1, 0, 1 and 2 themselves, since no helper here does.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UnitModel getZone_id() {
        return zone_id;
    }

    public void setZone_id(UnitModel zone_id) {
        this.zone_id = zone_id;
    }

    public int getRecheck_status() {
        return recheck_status;
    }

    public void setRecheck_status(int recheck_status) {
        this.recheck_status = recheck_status;
    }

    public int getXd_source() {
        return xd_source;
    }

    public void setXd_source(int xd_source) {
        this.xd_source = xd_source;
    }

    public int getHd_coin() {
        return hd_coin;
    }

    public void setHd_coin(int hd_coin) {
        this.hd_coin = hd_coin;
    }

    /**
     * getYear and setYear are the only accessors for year and sit far apart in the class; both
     * must change if the field does.
     */
    public String getYear() {
        return year;
    }

    public int getIs_product() {
        return is_product;
    }

    public void setIs_product(int is_product) {
        this.is_product = is_product;
    }

    public int getIs_store() {
        return is_store;
    }

    public void setIs_store(int is_store) {
        this.is_store = is_store;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getAllow_submit_order() {
        return allow_submit_order;
    }

    public void setAllow_submit_order(int allow_submit_order) {
        this.allow_submit_order = allow_submit_order;
    }

    /**
     * Deprecated fields still hold data: these accessors read and write them directly, so removing
     * a field also means removing its accessor pair.
     */
    @SuppressWarnings("all")
    public int getPartner_id() {
        return partner_id;
    }

    @SuppressWarnings("all")
    public void setPartner_id(int partner_id) {
        this.partner_id = partner_id;
    }

    @SuppressWarnings("all")
    public int getPartner_level() {
        return partner_level;
    }

    @SuppressWarnings("all")
    public void setPartner_level(int partner_level) {
        this.partner_level = partner_level;
    }

    @SuppressWarnings("all")
    public int getTask_micro_shop() {
        return task_micro_shop;
    }

    @SuppressWarnings("all")
    public void setTask_micro_shop(int task_micro_shop) {
        this.task_micro_shop = task_micro_shop;
    }

    @SuppressWarnings("all")
    public int getTask_mail_list() {
        return task_mail_list;
    }

    @SuppressWarnings("all")
    public void setTask_mail_list(int task_mail_list) {
        this.task_mail_list = task_mail_list;
    }

    @SuppressWarnings("all")
    public int getTask_real_name() {
        return task_real_name;
    }

    @SuppressWarnings("all")
    public void setTask_real_name(int task_real_name) {
        this.task_real_name = task_real_name;
    }

    public int getIs_system_news() {
        return is_system_news;
    }

    public void setIs_system_news(int is_system_news) {
        this.is_system_news = is_system_news;
    }

    public int getIs_activity_news() {
        return is_activity_news;
    }

    public void setIs_activity_news(int is_activity_news) {
        this.is_activity_news = is_activity_news;
    }

    public int getIsset_where() {
        return isset_where;
    }

    public void setIsset_where(int isset_where) {
        this.isset_where = isset_where;
    }

    public int getIs_auto_grab() {
        return is_auto_grab;
    }

    public void setIs_auto_grab(int is_auto_grab) {
        this.is_auto_grab = is_auto_grab;
    }

    @SuppressWarnings("all")
    public int getAb_test() {
        return ab_test;
    }

    @SuppressWarnings("all")
    public void setAb_test(int ab_test) {
        this.ab_test = ab_test;
    }

    public int getIs_customercall() {
        return is_customercall;
    }

    public void setIs_customercall(int is_customercall) {
        this.is_customercall = is_customercall;
    }

    /**
     * Reads recharge, which is declared after this method; a field can be used before its
     * declaration inside a method body.
     */
    @SuppressWarnings("all")
    public int getRecharge() {
        return recharge;
    }

    @SuppressWarnings("all")
    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    @SuppressWarnings("all")
    public String getTabone() {
        return tabone;
    }

    @SuppressWarnings("all")
    public void setTabone(String tabone) {
        this.tabone = tabone;
    }

    @SuppressWarnings("all")
    public String getTabtwo() {
        return tabtwo;
    }

    @SuppressWarnings("all")
    public void setTabtwo(String tabtwo) {
        this.tabtwo = tabtwo;
    }

    @SuppressWarnings("all")
    public String getTabthree() {
        return tabthree;
    }

    @SuppressWarnings("all")
    public void setTabthree(String tabthree) {
        this.tabthree = tabthree;
    }

    @SuppressWarnings("all")
    public String getTabfour() {
        return tabfour;
    }

    @SuppressWarnings("all")
    public void setTabfour(String tabfour) {
        this.tabfour = tabfour;
    }

    /**
     * Defaults to 0, which the comment gives as button hidden, until setRecharge stores another
     * value.
     */
    @Deprecated
    @SuppressWarnings("all")
    private int recharge; // 充卡按钮是否显示 0不显示 1显示

    public String getUkey() {
        return ukey;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey;
    }

    /**
     * Returns the stored token as is, null before login data is set; no expiry or refresh logic
     * lives here.
     */
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public int getWx_user_status() {
        return wx_user_status;
    }

    public void setWx_user_status(int wx_user_status) {
        this.wx_user_status = wx_user_status;
    }

    public String getIcon_tip() {
        return icon_tip;
    }

    public void setIcon_tip(String icon_tip) {
        this.icon_tip = icon_tip;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public UnitModel getB_type() {
        return b_type;
    }

    public void setB_type(UnitModel b_type) {
        this.b_type = b_type;
    }

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    /**
     * The setter for year, kept apart from getYear above; it accepts any string, including null.
     */
    public void setYear(String year) {
        this.year = year;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar_img() {
        return avatar_img;
    }

    public void setAvatar_img(String avatar_img) {
        this.avatar_img = avatar_img;
    }

    public String getB_name() {
        return b_name;
    }

    public void setB_name(String b_name) {
        this.b_name = b_name;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Last accessor; remark is stored as given, so an empty or null value reaches callers
     * unchanged.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
