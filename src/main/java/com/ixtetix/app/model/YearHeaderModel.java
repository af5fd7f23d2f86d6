package com.ixtetix.app.model;

import java.io.Serializable;

/**
 * The header of the year/week order list (OrderListModel.week_head_info): title and colours
 * (hex without '#'), banner image, whether the card is bought, its end time and copy texts.
 */
@SuppressWarnings("all")
public class YearHeaderModel implements Serializable {
    private String title;
    private String text_color;
    private String bg_color;
    private String banner;
    private String banner_copy;
    private String remain_copy;
    private int is_buy_card;
    private long end_time;

    public String getTitle() {
        return title;
    }

    public String getText_color() {
        return text_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBanner() {
        return banner;
    }

    public String getBanner_copy() {
        return banner_copy;
    }

    public String getRemain_copy() {
        return remain_copy;
    }

    public int getIs_buy_card() {
        return is_buy_card;
    }

    public long getEnd_time() {
        return end_time;
    }
}
