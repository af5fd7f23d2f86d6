/*
 * Extends the generic list model with the follow-up page's own data: a header describing the order
 * and a list of follow-up records. Each record keeps a status, a remark, a reminder and its
 * creation time. Only getters exist, so both parts are read as they arrive.
 */
package com.ixtetix.app.model;

import java.io.Serializable;
import java.util.List;

import lib.hd.model.BaseListModel;

/**
 * 客户跟踪: the order's header and its follow-up records ("info"), newest first.
 */
public class OrderUserTrackListModel<T> extends BaseListModel<T> {

    /**
     * The order shown above the records; filled once per page.
     */
    private HeaderInfoModel header;
    /**
     * Follow-up records, already sorted newest first, so the page shows them in this order.
     */
    private List<InfoModel> info;

    public HeaderInfoModel getHeader() {
        return header;
    }

    public List<InfoModel> getInfo() {
        return info;
    }

    /**
     * The order as the follow-up page heads it: amount and term come as "value,unit".
     */
    public static class HeaderInfoModel implements Serializable {
        private String username;
        /**
         * Split at the comma to get the value, then the unit; the same applies to month.
         */
        private String money;
        private String month;
        private String city_name;
        private String c_time;
        private String use_company_name;

        public String getUsername() {
            return username;
        }

        public String getMoney() {
            return money;
        }

        public String getMonth() {
            return month;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getC_time() {
            return c_time;
        }

        public String getUse_company_name() {
            return use_company_name;
        }
    }

    /**
     * One follow-up: status, remark and reminder. type 1 was added after a call; id names the
     * record when it is edited.
     */
    public static class InfoModel implements Serializable {
        /**
         * Numeric key used to find the record again when it is edited; oid ties it to its order.
         */
        private int id;
        private String oid;
        /**
         * Compared with 1 to tell records made after a call from ones entered by hand.
         */
        private int type;
        /**
         * A UnitModel rather than plain text.
         */
        private UnitModel status;
        private String remark;
        private String remind_time;
        private String remind_content;
        /**
         * Kept as an int next to the reminder's time and text.
         */
        private int remind_status;
        private String c_time;

        public int getId() {
            return id;
        }

        public String getOid() {
            return oid;
        }

        public int getType() {
            return type;
        }

        public UnitModel getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getRemind_time() {
            return remind_time;
        }

        public String getRemind_content() {
            return remind_content;
        }

        public int getRemind_status() {
            return remind_status;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
