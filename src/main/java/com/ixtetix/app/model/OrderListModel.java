/*
 * Holds one page of an order list together with the data shown around it: a weekly ranking marker,
 * a filter-button notice, a tip dialog, share data and a year header. The outer class is generic,
 * and its type parameter is itself named OrderModel, so inside the outer class List<OrderModel>
 * means the caller's type argument, not the nested OrderModel class. A caller that wants the
 * nested class must name it, as in OrderListModel<OrderListModel.OrderModel>. Each nested holder
 * pairs plain getters and setters without checks, so references stay null and ints stay 0 until
 * set. Apart from OrderTipModel.toString, only OrderModel adds logic, mapping its int flags onto
 * IOrderOption.
 */
package com.ixtetix.app.model;

import com.ixtetix.app.interfaces.IOrderOption;

import java.io.Serializable;
import java.util.List;

import lib.hd.model.BaseListModel;

/**
 * Suppresses every compiler warning for the outer class and all of its nested classes, so new
 * warnings caused by edits anywhere in this file will not be reported.
 */
@SuppressWarnings("all")
public class OrderListModel<OrderModel> extends BaseListModel<OrderModel> {
    /**
     * The element type is the type parameter, not the nested OrderModel class; the field is null
     * until setList runs, and setList keeps the caller's list itself rather than a copy.
     */
    private List<OrderModel> list;
    /**
     * Null until setWeek_gold is called; nothing here derives it from the list contents.
     */
    private WeekGoldModel    week_gold;//周上榜标记
    /**
     * Only the filter-button notice travels here; the list itself is never filtered by this class.
     */
    private ConditionModel   condition;//筛选按钮
    /**
     * Holds an OrderTipModel, the one nested type in this file that implements Serializable.
     */
    private OrderTipModel    tips;//绿色弹窗
    private ShareInfo        share_info;//分享数据
    /**
     * Uses the separate YearHeaderModel class; it has no trailing comment and, like the other
     * extras, stays null until its setter is called.
     */
    private YearHeaderModel week_head_info;

    public YearHeaderModel getWeek_head_info() {
        return week_head_info;
    }

    public void setWeek_head_info(YearHeaderModel week_head_info) {
        this.week_head_info = week_head_info;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference change this
     * model; returns null when nothing was set.
     */
    public List<OrderModel> getList() {
        return list;
    }

    /**
     * Stores the reference as given, including null; no copy is made and no element is checked.
     */
    public void setList(List<OrderModel> list) {
        this.list = list;
    }

    public WeekGoldModel getWeek_gold() {
        return week_gold;
    }

    public void setWeek_gold(WeekGoldModel week_gold) {
        this.week_gold = week_gold;
    }

    public ConditionModel getCondition() {
        return condition;
    }

    public void setCondition(ConditionModel condition) {
        this.condition = condition;
    }

    public OrderTipModel getTips() {
        return tips;
    }

    public void setTips(OrderTipModel tips) {
        this.tips = tips;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    /**
     * One order row, adapted to IOrderOption through its int flags: setTop and isTop both go
     * through is_zhiding, getId reads b_order_id, and isShowDialog reads is_use. The interface
     * view and the raw getters therefore always agree, since no state is kept twice.
     */
    public static class OrderModel implements IOrderOption{
        private String b_order_id;//  (string,optional): 工单Id ,
        private String icon;//  (string,optional): 头像 ,
        private String username;//  (string,optional): 用户名 ,
        private String c_time;//  (string,optional): 创建工单时间 ,
        private String money;//贷款钱,
        /**
         * Separate from b_order_id: getId only ever returns b_order_id, so setting oid alone
         * leaves the IOrderOption id unchanged, and the two can differ if set apart.
         */
        private String oid;// id,和上面的工单id一样,下单的时候再提交时作为主键
        private String month;//贷款期限,
        private String order_label;//  (string,optional): 订单标签 ,
        /**
         * Read by isTop and written by setTop; any value other than 1 counts as not on top, so a
         * stored 2 makes isTop return false.
         */
        private int is_zhiding;//  (integer,optional): 是否置顶, 1 置顶 0未置顶  ,
        private int is_overdue;// 是否过期 (integer,optional): 是否过期, 1 过期 0 未过期,
        /**
         * Read by isShowDialog: only the exact value 1 suppresses the dialog, so the default 0, or
         * any other number, makes isShowDialog return true.
         */
        private int is_use;//是否免费调用了接口,
        private int order_type;//订单类型, 0是普通订单, 1是企业订单,
        /**
         * No method in this class branches on grab_type; it is only carried, like the field of the
         * same name in OrderTipModel.
         */
        private int grab_type;// 抢0, 缴1, 下2,
        private String msg_one;//  (string,optional): 订单信息第一行 ,
        private String msg_two;//  (string,optional): 订单信息第二行 ,
        private String msg_three;//  (string,optional): 订单信息第三行 ,
        private String company_icon;//  (string,optional): 公司icon ,
        private int  is_company;//  (integer,optional): 是否是公司, 1 公司 0非公司  ,
        /**
         * A list of labels held by reference and kept apart from the single order_label string;
         * neither is built from the other.
         */
        private List<String>label;//  (Array[label],optional): 订单标签列表 ,
        /**
         * The five alert fields share their names with those in OrderTipModel, but the two classes
         * are independent and nothing copies values between them.
         */
        private int alert_type;//  (integer,optional): 类型（2为展示下一条弹窗的那种，其他为一般弹窗） ,
        private String alert_msg;//  (string,optional): 提示消息 ,
        private String alert_left;//  (string,optional): 左侧按钮文字，为空则不显示 ,
        private String alert_right;//  (string,optional): 右侧按钮文字，为空则不显示 ,
        private String alert_title;//  (string,optional): 提示标题,

        /**
         * Normalizes the boolean to exactly 1 or 0, so after setTop(true) isTop returns true even
         * if is_zhiding held some other value before.
         */
        @Override public void setTop(boolean isTop) {
            if(isTop){
                this.setIs_zhiding(1);
            }else {
                this.setIs_zhiding(0);
            }
        }

        /**
         * Returns b_order_id as stored, which is null when it was never set.
         */
        @Override public String getId() {
            return getB_order_id();
        }


        @Override public boolean isTop() {
            return isIs_zhiding() == 1;
        }

        /**
         * Always returns null for orders, so any caller of IOrderOption.getLetter must handle a
         * null result here.
         */
        @Override public String getLetter() {
            return null;
        }

        /**
         * True unless is_use equals 1; a freshly built order, with is_use at its default 0,
         * reports true.
         */
        @Override public boolean isShowDialog() {
            return isIs_use()!=1;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public int getIs_zhiding() {
            return is_zhiding;
        }

        public int getIs_use() {
            return is_use;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getOrder_label() {
            return order_label;
        }

        public void setOrder_label(String order_label) {
            this.order_label = order_label;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getGrab_type() {
            return grab_type;
        }

        public void setGrab_type(int grab_type) {
            this.grab_type = grab_type;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getMsg_one() {
            return msg_one;
        }

        public void setMsg_one(String msg_one) {
            this.msg_one = msg_one;
        }

        public String getMsg_two() {
            return msg_two;
        }

        public void setMsg_two(String msg_two) {
            this.msg_two = msg_two;
        }

        public String getMsg_three() {
            return msg_three;
        }

        public void setMsg_three(String msg_three) {
            this.msg_three = msg_three;
        }

        public int getAlert_type() {
            return alert_type;
        }

        public void setAlert_type(int alert_type) {
            this.alert_type = alert_type;
        }

        public String getAlert_msg() {
            return alert_msg;
        }

        public void setAlert_msg(String alert_msg) {
            this.alert_msg = alert_msg;
        }

        public String getAlert_title() {
            return alert_title;
        }

        public void setAlert_title(String alert_title) {
            this.alert_title = alert_title;
        }

        public String getAlert_left() {
            return alert_left;
        }

        public void setAlert_left(String alert_left) {
            this.alert_left = alert_left;
        }

        public String getAlert_right() {
            return alert_right;
        }

        public void setAlert_right(String alert_right) {
            this.alert_right = alert_right;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public int getIs_company() {
            return is_company;
        }

        public void setIs_company(int is_company) {
            this.is_company = is_company;
        }

        public String getCompany_icon() {
            return company_icon;
        }

        public void setCompany_icon(String company_icon) {
            this.company_icon = company_icon;
        }

        /**
         * Returns the same int as getIs_zhiding; despite its prefix it is not boolean, so callers
         * compare it with 1, as isTop does.
         */
        public int isIs_zhiding() {
            return is_zhiding;
        }

        public void setIs_zhiding(int is_zhiding) {
            this.is_zhiding = is_zhiding;
        }

        public String getB_order_id() {
            return b_order_id;
        }

        public void setB_order_id(String b_order_id) {
            this.b_order_id = b_order_id;
        }

        public int getIs_overdue() {
            return is_overdue;
        }

        public void setIs_overdue(int is_overdue) {
            this.is_overdue = is_overdue;
        }

        /**
         * Same field and value as getIs_use; isShowDialog relies on this one.
         */
        public int isIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }
    }

    /**
     * Filter-button notice: is_show is an int flag, not a boolean, so callers compare it with 1;
     * show_text stays null until set.
     */
    public static class ConditionModel{
        private int is_show; //  (integer,optional): 是否显示提醒, 1 显示，0不显示  ,
        private String show_text;//  (string,optional): 显示文字 ,

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public String getShow_text() {
            return show_text;
        }

        public void setShow_text(String show_text) {
            this.show_text = show_text;
        }
    }

    /**
     * Carries the same alert fields as OrderModel plus grab_type, and implements Serializable; all
     * its fields are Strings and ints, which are serializable as well.
     */
    public static class OrderTipModel implements Serializable{
        private String alert_title;
        private String alert_msg;
        private int    alert_type;
        private String alert_left;
        private String alert_right;
        private int grab_type;

        public String getAlert_title() {
            return alert_title;
        }

        public void setAlert_title(String alert_title) {
            this.alert_title = alert_title;
        }

        public String getAlert_msg() {
            return alert_msg;
        }

        public void setAlert_msg(String alert_msg) {
            this.alert_msg = alert_msg;
        }

        public int getAlert_type() {
            return alert_type;
        }

        public void setAlert_type(int alert_type) {
            this.alert_type = alert_type;
        }

        public String getAlert_left() {
            return alert_left;
        }

        public void setAlert_left(String alert_left) {
            this.alert_left = alert_left;
        }

        public String getAlert_right() {
            return alert_right;
        }

        public void setAlert_right(String alert_right) {
            this.alert_right = alert_right;
        }

        public int getGrab_type() {
            return grab_type;
        }

        public void setGrab_type(int grab_type) {
            this.grab_type = grab_type;
        }

        /**
         * Lists all six fields in declaration order, wrapping the String ones in single quotes; a
         * null string prints as the text null, so an unset title gives alert_title='null'.
         */
        @Override public String toString() {
            return "OrderTipModel{"
                    + "alert_title='"
                    + alert_title
                    + '\''
                    + ", alert_msg='"
                    + alert_msg
                    + '\''
                    + ", alert_type="
                    + alert_type
                    + ", alert_left='"
                    + alert_left
                    + '\''
                    + ", alert_right='"
                    + alert_right
                    + '\''
                    + ", grab_type="
                    + grab_type
                    + '}';
        }
    }

    /**
     * Both counts are ints that default to 0, and nothing here keeps them in step with each other
     * or with rules_word.
     */
    public static class WeekGoldModel{
        private int gold_num; //  (integer,optional): 折扣接口数量 ,
        private int free_num;//  (integer,optional): 免费接口数量 ,
        private String rules_word; //  (string,optional): 规则文字 ,

        public int getGold_num() {
            return gold_num;
        }

        public void setGold_num(int gold_num) {
            this.gold_num = gold_num;
        }

        public int getFree_num() {
            return free_num;
        }

        public void setFree_num(int free_num) {
            this.free_num = free_num;
        }

        public String getRules_word() {
            return rules_word;
        }

        public void setRules_word(String rules_word) {
            this.rules_word = rules_word;
        }
    }

    /**
     * Five string fields stay null until set and no value is checked, including share_link; only
     * menu is an int, defaulting to 0.
     */
    public static class ShareInfo{
        private String share_link;
        private String share_title;
        private String share_wx_content;
        private String share_wx_circle_content;
        private String share_icon;
        private int    menu;

        public String getShare_link() {
            return share_link;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_wx_content() {
            return share_wx_content;
        }

        public void setShare_wx_content(String share_wx_content) {
            this.share_wx_content = share_wx_content;
        }

        public String getShare_wx_circle_content() {
            return share_wx_circle_content;
        }

        public void setShare_wx_circle_content(String share_wx_circle_content) {
            this.share_wx_circle_content = share_wx_circle_content;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public void setShare_icon(String share_icon) {
            this.share_icon = share_icon;
        }

        public int getMenu() {
            return menu;
        }

        public void setMenu(int menu) {
            this.menu = menu;
        }
    }

}
