package com.ixtetix.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the message centre (system notices or activity benefits). Rows are also cached in
 * SQLite by db.MyDbManager.
 */
public class MessageModel implements Serializable {
    private List<ListModel> list;

    public List<ListModel> getList() {
        return list;
    }

    /**
     * One message. c_time is the readable time the rows show (yyyy-MM-dd HH:mm), end_time is in
     * seconds as a string; type "2" opens url. hasEllipsis is set on the client once the row
     * knows whether its content needs the expand button.
     */
    public static class ListModel implements Serializable, Comparable<ListModel> {
        private String id;
        private String title;
        private String type;
        private String content;
        private String url;
        private String img;
        private String c_time;
        private String is_read;
        private String end_time;
        private String hasEllipsis;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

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

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getHasEllipsis() {
            return hasEllipsis;
        }

        public void setHasEllipsis(String hasEllipsis) {
            this.hasEllipsis = hasEllipsis;
        }

        /** Newest first (by c_time, "yyyy-MM-dd HH:mm", which sorts as text). */
        @Override
        public int compareTo(ListModel o) {
            return String.valueOf(o.c_time).compareTo(String.valueOf(c_time));
        }
    }
}
