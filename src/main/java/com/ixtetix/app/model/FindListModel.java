/*
 * Holds the find tab as a list of groups; each group carries its layout type, a title, an optional
 * MoreModel link and its child InfoModel items. All classes have only getters and are
 * Serializable, so the whole tree can be passed between screens.
 */
package com.ixtetix.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * The find tab (/xdq/find/info): groups, each with a type (1-4, its layout), a title, child items
 * and an optional "more" link.
 */
public class FindListModel implements Serializable {
    private List<FindInfoModel> list;

    public List<FindInfoModel> getList() {
        return list;
    }

    public static class FindInfoModel implements Serializable {
        /**
         * Layout selector for the group; the child items are the same InfoModel type whatever the
         * layout is.
         */
        private int type;
        private String title;
        /**
         * Can be absent, so code that draws the "more" link needs to check it first.
         */
        private MoreModel more;
        private List<InfoModel> list;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public MoreModel getMore() {
            return more;
        }

        public List<InfoModel> getList() {
            return list;
        }
    }

    /**
     * The "more" link of a group: text is its label and url where it leads.
     */
    public static class MoreModel implements Serializable {
        private String text;
        private String url;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A child item: expire 1 marks an ended activity.
     */
    public static class InfoModel implements Serializable {
        private String img;
        private String icon;
        private String title;
        private String content;
        private String desc;
        private String url;
        /**
         * Any other value means the activity is still running.
         */
        private int expire;

        public String getImg() {
            return img;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public int getExpire() {
            return expire;
        }
    }
}
