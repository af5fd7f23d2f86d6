/*
 * Binds commercial car insurance entries into list rows with a name, value, selection checkbox and
 * optional notes. An entry that can be modified shows its options icon and gets a row click.
 * Otherwise the icon is hidden and clicks are disabled. The background depends on whether the row
 * is first, last or in between.
 */
package com.ixtetix.calc.lib.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.adapter.viewHolder.CIViewHolder;
import com.ixtetix.calc.lib.bean.CI;

/**
 * 汽车贷款计算器，商业车险的ListView
 */
public class CommerialInsuranceAdapter extends BaseAdapter<CI, CIViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.commerial_insurance_item;
    }

    @Override
    protected void refreshView(int position, CIViewHolder vh) {
        CI item = getItem(position);

        // 刷新数据
        vh.getTvName().setText(item.getName());
        vh.getTvValue().setText(item.getValue());

        CheckBox cb = vh.getCbSelected();
        // Checked state comes from the item on every bind, so a reused row never keeps another
        // entry's check.
        cb.setChecked(item.getSelected());
        // The tag carries the item name, so a click on the checkbox can tell which insurance entry
        // it belongs to.
        cb.setTag(item.getName());
        setOnViewClickListener(position, cb);

        String notes = item.getNotes();
        TextView tvNotes = vh.getTvNotes();

        // Only an empty string hides the notes; a null value falls through to the visible branch.
        if ("".equals(notes)) {
            tvNotes.setVisibility(View.GONE);
        } else {
            tvNotes.setVisibility(View.VISIBLE);
            tvNotes.setText(notes);
        }


        // 显示三角形图标
        ImageView ivOptions = vh.getIvOptions();

        // 给条目设置点击事件
        View layoutCI = vh.getLayoutCI();

        if (item.getCanModify()) {
            ivOptions.setVisibility(View.VISIBLE);
            setOnViewClickListener(position, layoutCI);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so text stays aligned with
            // modifiable rows.
            ivOptions.setVisibility(View.INVISIBLE);
            layoutCI.setClickable(false); // 不能修改商业车险， 点击事件无效
        }

        // 刷新背景
        if (position == 0) {
            // A single-row list takes this first branch, so its one row gets the upper background.
            layoutCI.setBackgroundResource(R.drawable.item_bg_up_selector);
        } else if (position == getLastItemPosition()) {
            layoutCI.setBackgroundResource(R.drawable.item_bg_down_no_divider_selector);
        } else {
            layoutCI.setBackgroundResource(R.drawable.item_bg_mid_selector);
        }
    }

    @Override
    protected CIViewHolder initViewHolder(View convertView) {
        return new CIViewHolder(convertView);
    }
}
