/*
 * Lists RechargeCardInfo items in recharge_card_item rows. AdapterEx inflates the layout named by
 * getConvertViewResId, wraps it with initViewHolder in the nested RechargeCardViewHolder, and
 * refreshView fills it from the item at each position. The save field decides whether the saving
 * label shows at all.
 */
package com.ixtetix.app.adapter.vip;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo.TRechargeCardInfo;

import lib.self.adapter.AdapterEx;
import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.TextUtil;

/**
 * 充值 (old): one row a card of the city: icon, name, description, price, and the saving when there
 * is one.
 */
public class RechargeCardAdapter extends AdapterEx<RechargeCardInfo, RechargeCardAdapter.RechargeCardViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.recharge_card_item;
    }

    @Override
    protected void refreshView(int position, RechargeCardViewHolder holder) {
        RechargeCardInfo card = getItem(position);
        // The icon is loaded from the card's img value through NetworkImageView.load.
        holder.getIvIcon().load(card.getString(TRechargeCardInfo.img));
        holder.getTvName().setText(card.getString(TRechargeCardInfo.name));
        holder.getTvDesc().setText(card.getString(TRechargeCardInfo.desc));
        holder.getTvPrice().setText(card.getString(TRechargeCardInfo.price));
        // Rows are recycled, so both branches must set visibility. For example, if a row first
        // shows a card with an empty save, the label is gone; when the row is reused for a card
        // with a save value, the else branch must call showView, or the label would stay hidden.
        if (TextUtil.isEmpty(card.getString(TRechargeCardInfo.save))) {
            goneView(holder.getTvSave());
        } else {
            holder.getTvSave().setText(card.getString(TRechargeCardInfo.save));
            showView(holder.getTvSave());
        }
    }

    @Override
    protected RechargeCardViewHolder initViewHolder(View convertView) {
        return new RechargeCardViewHolder(convertView);
    }

    /**
     * Static nested holder giving typed lookups into recharge_card_item; being static, it keeps no
     * reference to the adapter instance.
     */
    public static class RechargeCardViewHolder extends ViewHolderEx {
        public RechargeCardViewHolder(View convertView) {
            super(convertView);
        }

        public NetworkImageView getIvIcon() {
            return (NetworkImageView) getView(R.id.recharge_card_item_iv_icon);
        }

        public TextView getTvName() {
            return (TextView) getView(R.id.recharge_card_item_tv_name);
        }

        public TextView getTvDesc() {
            return (TextView) getView(R.id.recharge_card_item_tv_desc);
        }

        public TextView getTvPrice() {
            return (TextView) getView(R.id.recharge_card_item_tv_price);
        }

        public TextView getTvSave() {
            return (TextView) getView(R.id.recharge_card_item_tv_save);
        }
    }
}
