package com.ixtetix.app.model;

import java.io.Serializable;

/**
 * 领红包结果: type 1-7 picks the dialog (not verified, under review, share for a bag, no chance
 * left, cash, traffic, no prize); msg/title/content are its texts, url where its button leads.
 */
public class ReceivingRedBagModel implements Serializable {
    private int type;
    private String msg;
    private String title;
    private String content;
    private String url;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
