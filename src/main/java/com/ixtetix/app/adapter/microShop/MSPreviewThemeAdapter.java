/*
 * Binds theme previews to rows of a picker. Each row shows the theme's background image, its name,
 * and a check icon that reflects whether the theme is marked checked.
 */
package com.ixtetix.app.adapter.microShop;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.microShop.MSPreviewThemeViewHolder;
import com.ixtetix.app.bean.microShop.MSPreviewTheme;
import com.ixtetix.app.bean.microShop.MSPreviewTheme.TMSPreviewTheme;

import lib.self.adapter.AdapterEx;

public class MSPreviewThemeAdapter extends AdapterEx<MSPreviewTheme, MSPreviewThemeViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.ms_preview_theme_item;
    }

    @Override
    protected void refreshView(int position, MSPreviewThemeViewHolder holder) {
        MSPreviewTheme model = getItem(position);

        // bg_res_id holds a drawable resource id, so it is set directly as the image resource.
        holder.getIvBg().setImageResource(model.getInt(TMSPreviewTheme.bg_res_id));
        holder.getTvName().setText(model.getString(TMSPreviewTheme.name));

        // Both branches set the icon, so a recycled row never keeps the previous item's check
        // state.
        if(model.getBoolean(TMSPreviewTheme.checked)) {
            holder.getIvCheck().setBackgroundResource(R.mipmap.ms_icon_check_true);
        } else {
            holder.getIvCheck().setBackgroundResource(R.mipmap.ms_icon_check_false);
        }
    }

    @Override
    protected MSPreviewThemeViewHolder initViewHolder(View convertView) {
        return new MSPreviewThemeViewHolder(convertView);
    }
}
