/*
 * Popup menu of order types. setViewsValue makes the popup itself the click listener of every id
 * in KIds. onClick maps the tapped view's index to a type number and reports it.
 */
package com.ixtetix.app.activity.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetix.app.R;

import lib.self.ex.PopupWindowEx;

/**
 * Order type menu of the order lists: 1 all, 2 gold, 3 member card, 4 grabbable orders. A choice
 * is passed to the listener and closes the menu.
 */
public class OrderTypePopup extends PopupWindowEx {

    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }

    /**
     * Order matters: index plus one is the type sent to the listener, so reordering changes the
     * numbers.
     */
    private static final int[] KIds = {R.id.order_type_all, R.id.order_type_gold, R.id.order_type_member_card,
            R.id.order_type_grab};

    private final OnTypeSelectedListener mListener;

    public OrderTypePopup(Context context, OnTypeSelectedListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getContentViewId() {
        return R.layout.popup_order_type;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setViewsValue() {
        for (int id : KIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < KIds.length; i++) {
            if (v.getId() == KIds[i]) {
                // The menu closes before the listener runs. For example, tapping
                // order_type_member_card (index 2) reports 3.
                dismiss();
                mListener.onTypeSelected(i + 1);
            }
        }
    }
}
