/*
 * Binds one recharge card per row of a nested list. A row is marked chosen when MapUtils holds an
 * entry for its card_type. Name, price and icon are set every time. Each optional text (title,
 * desc, save, collocation_info, the gift block and explain) is shown only when non-empty and
 * hidden otherwise. This adapter only reads the selection; the group adapter's click handler
 * writes it and then refreshes.
 */
package com.ixtetix.app.adapter.vip;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.me.RechargeVipCardChildViewHolder;
import com.ixtetix.app.bean.vip.RechargeCardInfo;

import lib.hd.bean.city.MapUtils;
import lib.self.adapter.AdapterEx;
import lib.self.utils.TextUtil;

public class RechargeVipChildAdapter extends AdapterEx<RechargeCardInfo,RechargeVipCardChildViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.item_recharge_vip_child;
    }

    @Override
    protected void refreshView(int position, RechargeVipCardChildViewHolder holder) {
        RechargeCardInfo info = getItem(position);

        // 已选中的卡类型会记录在 MapUtils 中
        Object bean = MapUtils.getInstance().get(info.getString(RechargeCardInfo.TRechargeCardInfo.card_type));

        // The selected flag is set in both branches so that a reused row view cannot keep the mark
        // of a card it showed earlier.
        if(bean != null)
            holder.getIvChoice().setSelected(true);
        else
            holder.getIvChoice().setSelected(false);

        // Each optional field is explicitly shown or hidden on every refresh, for the same reuse
        // reason as the selected flag.
        if(!TextUtil.isEmpty(info.getString(RechargeCardInfo.TRechargeCardInfo.title))){
            showView(holder.getTvTitle());
            holder.getTvTitle().setText(info.getString(RechargeCardInfo.TRechargeCardInfo.title));
        }else{
            goneView(holder.getTvTitle());
        }

        if(!TextUtil.isEmpty(info.getString(RechargeCardInfo.TRechargeCardInfo.desc))){
            showView(holder.getTvDesc());
            holder.getTvDesc().setText(info.getString(RechargeCardInfo.TRechargeCardInfo.desc));
        }else{
            goneView(holder.getTvDesc());
        }

        // Name and price are set without an emptiness check, so these two views are always
        // visible.
        holder.getTvName().setText(info.getString(RechargeCardInfo.TRechargeCardInfo.name));
        holder.getTvPrice().setText(info.getString(RechargeCardInfo.TRechargeCardInfo.price));

        holder.getIvIcon().load(info.getString(RechargeCardInfo.TRechargeCardInfo.img));

        if(!TextUtil.isEmpty(info.getString(RechargeCardInfo.TRechargeCardInfo.save))){
            showView(holder.getTvSave());
            holder.getTvSave().setText(info.getString(RechargeCardInfo.TRechargeCardInfo.save));
        }else{
            goneView(holder.getTvSave());
        }

        if(!TextUtil.isEmpty(info.getString(RechargeCardInfo.TRechargeCardInfo.collocation_info))){
            showView(holder.getTvCollocationInfo());
            holder.getTvCollocationInfo().setText(info.getString(RechargeCardInfo.TRechargeCardInfo.collocation_info));
        }else{
            goneView(holder.getTvCollocationInfo());
        }




        // The gift block's visibility depends only on active_explain. The logo is loaded whenever
        // the block shows, with gift_icon passed as the second argument.
        if(!TextUtil.isEmpty(info.getString(RechargeCardInfo.TRechargeCardInfo.active_explain))){
            showView(holder.getViewGift());
            holder.getIvGift().load(info.getString(RechargeCardInfo.TRechargeCardInfo.logo),R.mipmap.gift_icon);
            holder.getTvGiftDesc().setText(info.getString(RechargeCardInfo.TRechargeCardInfo.active_explain));
        }else{
            goneView(holder.getViewGift());
        }

        if(!TextUtil.isEmpty(info.getString(RechargeCardInfo.TRechargeCardInfo.explain))){
            showView(holder.getTvExplain());
            holder.getTvExplain().setText(info.getString(RechargeCardInfo.TRechargeCardInfo.explain));
        }else{
            goneView(holder.getTvExplain());
        }
    }

    @Override
    protected RechargeVipCardChildViewHolder initViewHolder(View convertView) {
        return new RechargeVipCardChildViewHolder(convertView);
    }
}
