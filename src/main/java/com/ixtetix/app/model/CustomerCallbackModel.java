/*
 * Holds the call-back menu as a list of topics, each with an id, a name, a description and a type;
 * there are only getters, so app code reads these values but never changes them.
 */
package com.ixtetix.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 客服回呼菜单: the call-back topics; type 0 means a call-back can be booked for it.
 */
public class CustomerCallbackModel implements Serializable {
    private List<ListModel> list;

    public List<ListModel> getList() {
        return list;
    }

    /**
     * One topic as the menu shows it; getType is the field the app checks to decide whether a
     * call-back can be booked.
     */
    public static class ListModel implements Serializable {
        private String id;
        private String name;
        private String desc;
        private int type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public int getType() {
            return type;
        }
    }
}
