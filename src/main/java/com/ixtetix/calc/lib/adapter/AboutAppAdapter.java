/*
 * Binds recommended-app entries into list rows, showing a title, description, icon and either a
 * price or a free label. The row background and divider depend on the row's position and on the
 * show-all flag. Callers set that flag with setShowAllState before the rows are drawn.
 */
package com.ixtetix.calc.lib.adapter;

import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.adapter.viewHolder.AboutAppViewHolder;
import com.ixtetix.calc.lib.http.bean.AppInfo;

public class AboutAppAdapter extends BaseAdapter<AppInfo, AboutAppViewHolder> {
    /**
     * Read only in refreshView, so changing it affects rows only when they are bound again.
     */
    private boolean mIsShowAll = false;

    @Override
    public int getConvertViewResId() {
        return R.layout.about_app_recommend_item;
    }

    @Override
    protected void refreshView(int position, AboutAppViewHolder vh) {
        AppInfo item = getItem(position);

        vh.getTvTitle().setText(item.getTitle());
        vh.getTvContent().setText(item.getContent());
        // The second argument is a local drawable, used as the fallback image for the icon.
        vh.getIvIcon().load(item.getIcon(), R.mipmap.about_app_default_icon);

        // The price string is parsed as a float, so "0" and "0.00" both count as free, while a
        // non-numeric or null price makes parseFloat throw.
        if (Float.parseFloat(item.getPrice()) == 0) {
            goneView(vh.getTvCost());
            showView(vh.getTvFree());
        } else {
            showView(vh.getTvCost());
            goneView(vh.getTvFree());

            vh.getTvCost().setText(item.getPrice());
        }

        // With a single row, this first branch wins, so that row gets the top background with its
        // divider shown.
        if (position == 0) {
            vh.getLayout().setBackgroundResource(R.drawable.item_bg_up_no_divider_selector);
            showView(vh.getDivider());
        } else if (position == getCount() - 1) {
            // When every item is shown, the last row closes the group with the bottom background;
            // otherwise it keeps the middle background so the group looks open-ended.
            if (mIsShowAll) {
                vh.getLayout().setBackgroundResource(R.drawable.item_bg_down_no_divider_selector);
            } else {
                vh.getLayout().setBackgroundResource(R.drawable.item_bg_mid_no_divider_selector);
            }
            goneView(vh.getDivider());
        } else {
            showView(vh.getDivider());
            vh.getLayout().setBackgroundResource(R.drawable.item_bg_mid_no_divider_selector);
        }
    }

    @Override
    protected AboutAppViewHolder initViewHolder(View convertView) {
        return new AboutAppViewHolder(convertView);
    }

    public void setShowAllState(boolean showAll) {
        mIsShowAll = showAll;
    }
}
