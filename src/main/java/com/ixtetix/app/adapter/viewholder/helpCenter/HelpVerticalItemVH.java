/*
 * Gives a help-centre question row access to its single content text view, looked up by id through
 * getView.
 */
package com.ixtetix.app.adapter.viewholder.helpCenter;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

/**
 * A help-centre question row.
 */
public class HelpVerticalItemVH extends ViewHolderEx {
    public HelpVerticalItemVH(View convertView) {
        super(convertView);
    }

    public TextView getTvContent() {
        return (TextView) getView(R.id.help_center_vertical_item_tv_content);
    }
}
