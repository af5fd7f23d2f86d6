/*
 * Holds one response as three parts: a list of ListModel sections, a MsgModel with message counts
 * and flags, and a HeaderModel with a banner list. Each ListModel carries a title, an int type and
 * a ContentModel, which in turn holds several ItemModel lists, an order list and a SmallProModel.
 * ItemModel is the single shape reused by the header banner and every content list, so any of its
 * fields may be unset for a given use. All classes are plain mutable holders whose accessors
 * neither copy nor check values.
 */
package com.ixtetix.app.model;

import java.util.List;

import lib.hd.model.BaseListModel;

/**
 * The type argument to BaseListModel is the nested ListModel, which matches the element type of
 * the list field declared below.
 */
public class HomeModel extends BaseListModel<HomeModel.ListModel>
{

    /**
     * This list is null until set, and the getter returns this same list, so changes made through
     * it show up here.
     */
    private List<ListModel> list;
    private MsgModel msg;
    private HeaderModel header;

    public List<ListModel> getList() {
        return list;
    }

    public void setList(List<ListModel> list) {
        this.list = list;
    }

    public MsgModel getMsg() {
        return msg;
    }

    public void setMsg(MsgModel msg) {
        this.msg = msg;
    }

    public HeaderModel getHeader() {
        return header;
    }

    public void setHeader(HeaderModel header) {
        this.header = header;
    }

    /**
     * All four String fields are null until set. type here is a String, unlike the int type in
     * ListModel, so the two cannot be compared directly.
     */
    public static class SmallProModel{

        private String url;
        private String img;
        private String source_id;
        private String type;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class HeaderModel{

        private List<ItemModel> banner;

        public List<ItemModel> getBanner() {
            return banner;
        }

        public void setBanner(List<ItemModel> banner) {
            this.banner = banner;
        }
    }

    /**
     * All three counts are ints and read 0 when unset, so a zero share_coin cannot be told from a
     * missing one.
     */
    public static class ShareInfoModel
    {

        private int share_num;
        private int share_coin;

        private int is_card;

        public int getShare_num() {
            return share_num;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public int getShare_coin() {
            return share_coin;
        }

        public void setShare_coin(int share_coin) {
            this.share_coin = share_coin;
        }

        public int getIs_card() {
            return is_card;
        }

        public void setIs_card(int is_card) {
            this.is_card = is_card;
        }
    }

    /**
     * Nothing here ties type to which ContentModel list is filled, so a reader must test each list
     * for null rather than rely on type.
     */
    public static class ListModel
    {
        private String title;
        /**
         * An int left unset reads 0, so code that branches on type sees 0 for a section that
         * carried none.
         */
        private int type;
        private ContentModel content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ContentModel getContent() {
            return content;
        }

        public void setContent(ContentModel content) {
            this.content = content;
        }

    }

    /**
     * Each of the five lists is set on its own, and any can be null while others are filled.
     * orderList reuses OrderListModel.OrderModel, so changes to that class alter what this list
     * holds.
     */
    public static class ContentModel
    {

        private List<ItemModel> act_banner;
        private List<ItemModel> home_notice;
        private List<ItemModel> helplist;
        private List<ItemModel> group;
        private List<OrderListModel.OrderModel> orderList;

        private SmallProModel small_pro;

        public SmallProModel getSmall_pro() {
            return small_pro;
        }

        public void setSmall_pro(SmallProModel small_pro) {
            this.small_pro = small_pro;
        }

        public List<OrderListModel.OrderModel> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListModel.OrderModel> orderList) {
            this.orderList = orderList;
        }

        public List<ItemModel> getGroup() {
            return group;
        }

        public void setGroup(List<ItemModel> group) {
            this.group = group;
        }

        public List<ItemModel> getAct_banner() {
            return act_banner;
        }

        public List<ItemModel> getHome_notice() {
            return home_notice;
        }

        public void setHome_notice(List<ItemModel> home_notice) {
            this.home_notice = home_notice;
        }

        public void setAct_banner(List<ItemModel> act_banner) {
            this.act_banner = act_banner;
        }

        public List<ItemModel> getHelplist() {
            return helplist;
        }

        public void setHelplist(List<ItemModel> helplist) {
            this.helplist = helplist;
        }
    }

    /**
     * This class is shared by header banners and the act_banner, home_notice, helplist and group
     * lists. A field that a given list never fills stays null, or 0 for order_unread_num.
     */
    public static class ItemModel
    {

        private String title;
        private String img;
        private String url;

        private String text;
        private String desc;
        private String icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * This count is separate from MsgNumModel.order_unread_num, and nothing here keeps the two
         * equal.
         */
        private int order_unread_num;

        public int getOrder_unread_num() {
            return order_unread_num;
        }

        public void setOrder_unread_num(int order_unread_num) {
            this.order_unread_num = order_unread_num;
        }
    }

    public static class MsgModel
    {
        /**
         * msg_num and share_info are nested holders that stay null until set, while is_sign and
         * order_switch are ints that read 0 when absent.
         */
        private MsgNumModel msg_num;
        private int is_sign;
        private ShareInfoModel share_info;

        public MsgNumModel getMsg_num() {
            return msg_num;
        }

        public void setMsg_num(MsgNumModel msg_num) {
            this.msg_num = msg_num;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public ShareInfoModel getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoModel share_info) {
            this.share_info = share_info;
        }

        private String order_title;

        /**
         * This is an int rather than a boolean, so any value is accepted; this class does not
         * limit it to 0 and 1.
         */
        private int order_switch;

        public String getOrder_title() {
            return order_title;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public int getOrder_switch() {
            return order_switch;
        }

        public void setOrder_switch(int order_switch) {
            this.order_switch = order_switch;
        }
    }

    /**
     * Both unread counts are ints that read 0 until set, and nothing here stops a negative value
     * being stored.
     */
    public static class MsgNumModel {

        private int msg_unread_num;
        private int order_unread_num;

        public int getMsg_unread_num() {
            return msg_unread_num;
        }

        public void setMsg_unread_num(int msg_unread_num) {
            this.msg_unread_num = msg_unread_num;
        }

        public int getOrder_unread_num() {
            return order_unread_num;
        }

        public void setOrder_unread_num(int order_unread_num) {
            this.order_unread_num = order_unread_num;
        }
    }

}
