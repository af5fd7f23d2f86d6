/*
 * Gives typed access to the views of both row kinds used by CalcAdapter, looking each one up by id
 * through getView.
 */
package com.ixtetix.app.calc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class CalcViewHolder extends ViewHolderEx {

    public CalcViewHolder(View baseView) {
        super(baseView);
    }

    /**
     * The adapter compares a tapped view's id with main_child_layout_left to decide which cell was
     * hit.
     */
    public View getLayoutLeft() {
        return getView(R.id.main_child_layout_left);
    }

    public View getLayoutRight() {
        return getView(R.id.main_child_layout_right);
    }

    public TextView getTvLeft() {
        return (TextView) getView(R.id.main_child_tv_left);
    }

    public TextView getTvRight() {
        return (TextView) getView(R.id.main_child_tv_right);
    }

    public ImageView getIvLeft() {
        return (ImageView) getView(R.id.main_child_iv_left);
    }

    public ImageView getIvRight() {
        return (ImageView) getView(R.id.main_child_iv_right);
    }

    /**
     * These group getters serve group rows: refreshGroupView calls them, while refreshChildView
     * calls only the child getters.
     */
    public TextView getTvTitle() {
        return (TextView) getView(R.id.main_group_tv_title);
    }

    public ImageView getIvIcon() {
        return (ImageView) getView(R.id.main_group_iv_icon);
    }

    public ImageView getIvArrow() {
        return (ImageView) getView(R.id.main_group_iv_arrow);
    }

    public View getDividerTop() {
        return getView(R.id.main_group_v_divider_top);
    }

    public View getDividerBottom() {
        return getView(R.id.main_group_v_divider_bottom);
    }

    /**
     * This layout takes the position-based background selector and the selected state set by
     * refreshGroupView.
     */
    public View getLayout() {
        return getView(R.id.main_group_layout);
    }

}
