package com.ixtetix.calc.lib.http.bean;

import java.util.ArrayList;

/**
 * Response of get_recommend_app_list: {status, content: [AppInfo...]}.
 */
public class RecommendAppList {
    private int status;
    private ArrayList<AppInfo> content;

    /**
     * Replaces a missing content array with an empty list and keeps it. With no content, getCount
     * gives 0 and getItem throws IndexOutOfBoundsException for any position.
     */
    public ArrayList<AppInfo> getItems() {
        if (content == null) {
            content = new ArrayList<AppInfo>();
        }
        return content;
    }

    public AppInfo getItem(int position) {
        return getItems().get(position);
    }

    public int getCount() {
        return getItems().size();
    }
}
