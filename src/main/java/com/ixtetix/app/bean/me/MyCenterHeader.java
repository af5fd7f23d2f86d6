/*
 * EnumsValue subclass keyed by TMyCenterHeader, plus a separate list of MyCenterBanner items kept
 * outside the keyed values.
 */
package com.ixtetix.app.bean.me;

import java.util.ArrayList;

import lib.self.bean.EnumsValue;

public class MyCenterHeader extends EnumsValue<MyCenterHeader.TMyCenterHeader> {
    public MyCenterHeader() {
    }

    /**
     * Starts empty and is never reassigned here, so callers fill it through the reference that
     * getMyCenterBanner returns.
     */
    private ArrayList<MyCenterBanner> banners = new ArrayList<>();

    public ArrayList<MyCenterBanner> getMyCenterBanner() {
        return banners;
    }

    public enum TMyCenterHeader {
        banner, name, avatar_img, status, haodaibi, mobile, gold_card, background_img, voucher, msg_unread_num, agreement_url
    }
}
