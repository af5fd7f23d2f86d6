/*
 * Accessors for one wallet earnings row. WalletAdapter uses them to fill a type flag, icon, name,
 * this-month and total amounts, invitee count and earnings, the invite description and answer
 * earnings. It also uses them to toggle a footer block and its divider.
 */
package com.ixtetix.app.adapter.viewholder.makeMoney;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * One earnings row of the wallet (WalletAdapter; the make_money_adapter_item_type_* layouts).
 */
public class MakeMoneyViewHolder extends ViewHolderEx {

    public MakeMoneyViewHolder(View convertView) {
        super(convertView);
    }

    /**
     * No cast is written here: the TextView return type compiles only because getView's return
     * type is inferred from the target, unlike the explicit casts in the other holders.
     */
    public TextView getTypeFlag() {
        return getView(R.id.make_money_item_tv_flag);
    }

    public NetworkImageView getTypeIcon() {
        return getView(R.id.make_money_item_iv_icon);
    }

    public TextView getTypeName() {
        return getView(R.id.make_money_item_tv_name);
    }

    public TextView getCurrentMonth() {
        return getView(R.id.make_money_item_tv_current_month);
    }

    public TextView getGrandTotal() {
        return getView(R.id.make_money_item_tv_grand_total);
    }

    public TextView getPeopleCount() {
        return getView(R.id.make_money_item_tv_people_count);
    }

    public TextView getPeopleMoney() {
        return getView(R.id.make_money_item_tv_people_money);
    }

    public TextView getInviteDescMoney() {
        return getView(R.id.make_money_item_tv_invite_desc);
    }

    public TextView getAnswerMoney() {
        return getView(R.id.make_money_item_tv_answer);
    }

    /**
     * The footer and its divider are plain Views that the adapter shows or hides per row.
     */
    public View getAdapterLayoutFooter() {
        return getView(R.id.make_money_item_layout_footer);
    }

    public View getAdapterDividerFooter() {
        return getView(R.id.make_money_item_divider_footer);
    }
}
