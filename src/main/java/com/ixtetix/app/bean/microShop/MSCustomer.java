/*
 * Customer record keyed by TMSCustomer that satisfies IOrderOption by mapping getId to id and the
 * top state to is_zhiding, with no letter and the dialog always requested.
 */
package com.ixtetix.app.bean.microShop;

import com.ixtetix.app.interfaces.IOrderOption;

import lib.self.bean.EnumsValue;

public class MSCustomer extends EnumsValue<MSCustomer.TMSCustomer> implements IOrderOption {

    public enum TMSCustomer {
        id, xd_product_id, xd_product_name, name, mobile, money, from, text, c_time, is_zhiding;
    }

    @Override
    public String getId() {
        return getString(TMSCustomer.id);
    }

    @Override
    public boolean isTop() {
        return getBoolean(TMSCustomer.is_zhiding);
    }

    /**
     * Writes through to is_zhiding, so a later isTop reads the new value.
     */
    @Override
    public void setTop(boolean isTop) {
        save(TMSCustomer.is_zhiding, isTop);
    }

    /**
     * Always null, so callers of getLetter must handle a null result.
     */
    @Override
    public String getLetter() {
        return null;
    }

    @Override
    public boolean isShowDialog() {
        return true;
    }
}
