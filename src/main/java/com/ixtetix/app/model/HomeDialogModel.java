/*
 * Holds the home popups: a list of ListModel entries, each with its texts, a left and a right
 * button pair, an optional second page as InfoModel, a request to post on close, and url_desc.
 * InfoModel can in turn list ArrModel rows. Apart from setMessage2, the fields only have getters.
 */
package com.ixtetix.app.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 首页弹窗 (getHomePopup): the popups to show; HomeDialogActivity lays one out by its type.
 */
public class HomeDialogModel implements Serializable {
    private List<ListModel> list;

    public List<ListModel> getList() {
        return list;
    }

    /** One popup. request_url/request_data ("k=v&k=v") are posted when it is closed; url_desc titles the links in message. */
    public static class ListModel implements Serializable {
        /**
         * Chooses the layout in HomeDialogActivity, so a new value needs its own layout there.
         */
        private int type;
        private String title;
        private String message;
        private InfoModel info;
        /**
         * The left and right buttons each come as a label plus its target, in pairs.
         */
        private String left_msg;
        private String left_url;
        private String right_msg;
        private String right_url;
        /**
         * Both request fields are needed to post on close; request_data is the form body, as in
         * "a=1&b=2".
         */
        private String request_url;
        private String request_data;
        private int status;
        /**
         * Maps link text in message to a title for it; may be absent when message has no links.
         */
        private HashMap<String, String> url_desc;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public InfoModel getInfo() {
            return info;
        }

        public String getLeft_msg() {
            return left_msg;
        }

        public String getLeft_url() {
            return left_url;
        }

        public String getRight_msg() {
            return right_msg;
        }

        public String getRight_url() {
            return right_url;
        }

        public String getRequest_url() {
            return request_url;
        }

        public String getRequest_data() {
            return request_data;
        }

        public int getStatus() {
            return status;
        }

        public HashMap<String, String> getUrl_desc() {
            return url_desc;
        }
    }

    /** The second page of a popup (gift lists: one row per arr entry; message1-3: the red-packet result lines, or the set-city popup's two title lines and note). */
    public static class InfoModel implements Serializable {
        private String title;
        private String message;
        /**
         * The three lines are read separately, so a popup that only needs one or two can leave the
         * others empty.
         */
        private String message1;
        private String message2;
        private String message3;
        private String left_msg;
        private String left_url;
        private String right_msg;
        private String right_url;
        /**
         * One ArrModel per gift row, in list order.
         */
        private List<ArrModel> arr;
        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getMessage1() {
            return message1;
        }

        public String getMessage2() {
            return message2;
        }

        /**
         * The only setter in this file, so message2 can be changed on the client after parsing,
         * for example to rewrite that line before it is shown.
         */
        public void setMessage2(String message2) {
            this.message2 = message2;
        }

        public String getMessage3() {
            return message3;
        }

        public String getLeft_msg() {
            return left_msg;
        }

        public String getLeft_url() {
            return left_url;
        }

        public String getRight_msg() {
            return right_msg;
        }

        public String getRight_url() {
            return right_url;
        }

        public List<ArrModel> getArr() {
            return arr;
        }
    }

    /**
     * One row of a second-page list: its title and the link it opens.
     */
    public static class ArrModel implements Serializable {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
