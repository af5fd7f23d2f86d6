/*
 * Binds necessary car purchase costs into list rows with name, value and optional notes. Only
 * modifiable entries show their options icon and accept row clicks. The row background depends on
 * the row's position.
 */
package com.ixtetix.calc.lib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.adapter.viewHolder.NSViewHolder;
import com.ixtetix.calc.lib.bean.NS;

public class NecessarySpendAdapter extends BaseAdapter<NS, NSViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.necessary_spend_item;
    }

    @Override
    protected void refreshView(int position, NSViewHolder vh) {
        NS item = getItem(position);

        // 刷新数据
        vh.getTvName().setText(item.getName());
        vh.getTvValue().setText(item.getValue());

        String notes = item.getNotes();
        TextView tvNotes = vh.getTvNotes();

        // Only the empty string hides notes; null goes to the visible branch.
        if ("".equals(notes)) {
            tvNotes.setVisibility(View.GONE);
        } else {
            tvNotes.setVisibility(View.VISIBLE);
            tvNotes.setText(notes);
        }


        // 显示三角形图标
        ImageView ivOptions = vh.getIvOptions();

        // 给条目设置点击事件
        View layoutNS = vh.getLayoutNS();

        if (item.getCanModify()) {
            ivOptions.setVisibility(View.VISIBLE);
            setOnViewClickListener(position, layoutNS);
        } else {
            // INVISIBLE keeps the icon's width, so the values line up with those in modifiable
            // rows.
            ivOptions.setVisibility(View.INVISIBLE);
            layoutNS.setClickable(false);
        }

        // 刷新背景
        if (position == 0) {
            // With a single item, position 0 wins, and that row gets the upper background.
            layoutNS.setBackgroundResource(R.drawable.item_bg_up_selector);
        } else if (position == getLastItemPosition()) {
            layoutNS.setBackgroundResource(R.drawable.item_bg_down_no_divider_selector);
        } else {
            layoutNS.setBackgroundResource(R.drawable.item_bg_mid_selector);
        }
    }

    @Override
    protected NSViewHolder initViewHolder(View convertView) {
        return new NSViewHolder(convertView);
    }
}
