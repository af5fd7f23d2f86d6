/*
 * Provides the left and right labels of a filter item row; unlike the other holders, both getters
 * call the inherited findViewById instead of getView.
 */
package com.ixtetix.app.adapter.viewholder.order;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class OrderFilterViewHolder extends ViewHolderEx {

    public OrderFilterViewHolder(View baseView) {
        super(baseView);
    }

    public TextView getTvLeft(){
        return findViewById(R.id.item_tv_left);
    }

    public TextView getTvRight(){
        return findViewById(R.id.item_tv_right);
    }
}
