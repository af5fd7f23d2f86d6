package com.ixtetix.calc.lib.http.bean;

/**
 * One recommended app of get_recommend_app_list; the price is a number as text, "0" when free.
 */
public class AppInfo {
    private String title;
    private String content;
    private String icon;
    private String price;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
