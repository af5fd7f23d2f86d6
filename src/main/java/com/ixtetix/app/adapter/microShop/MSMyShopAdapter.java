/*
 * Binds shop entries to rows that show an avatar, name, loan requirement and time, with edit,
 * delete and share actions. Each shown field is stored in the entry as a Unit object, and the row
 * text is that Unit's val.
 */
package com.ixtetix.app.adapter.microShop;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.microShop.MSMyShopViewHolder;
import com.ixtetix.app.bean.microShop.MSData;
import com.ixtetix.app.bean.microShop.MSData.TMsData;

import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.self.adapter.AdapterEx;

public class MSMyShopAdapter extends AdapterEx<MSData, MSMyShopViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.ms_my_shop_item;
    }

    @Override
    protected void refreshView(int position, MSMyShopViewHolder holder) {
        MSData model = getItem(position);

        // Each of these four fields must hold a Unit or the cast throws. The second argument to
        // load is the default avatar icon resource.
        holder.getAvatar().load(((Unit)model.getObject(TMsData.xd_img)).getString(TUnit.val), R.mipmap.icon_avatar_msproduct_default);
        holder.getName().setText(((Unit)model.getObject(TMsData.xd_name)).getString(TUnit.val));
        holder.getLoanRequire().setText(((Unit)model.getObject(TMsData.ask)).getString(TUnit.val));
        holder.getTvTime().setText(((Unit)model.getObject(TMsData.c_time)).getString(TUnit.val));

        // All three action views are tied to this row's position, so a click can be traced back to
        // the entry.
        setOnViewClickListener(position, holder.getTvEdit());
        setOnViewClickListener(position, holder.getTvDelete());
        setOnViewClickListener(position, holder.getTvShare());
    }

    @Override
    protected MSMyShopViewHolder initViewHolder(View convertView) {
        return new MSMyShopViewHolder(convertView);
    }
}
