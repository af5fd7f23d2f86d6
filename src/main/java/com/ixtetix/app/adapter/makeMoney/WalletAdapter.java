/*
 * Renders earning entries in one of four row layouts, chosen by each entry's numeric type field.
 * Codes 40, 41 and 45 map to item types 0, 1 and 2, and any other code maps to 3. refreshView
 * fills the same labels and icon for every type and hides the footer views. For item type 1 only,
 * an answer button appears when true_num is positive, and its taps go to an OnAnswerClickListener
 * set by the caller.
 */
package com.ixtetix.app.adapter.makeMoney;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.makeMoney.MakeMoneyViewHolder;
import com.ixtetix.app.bean.makeMoney.MakeMoney;

import lib.self.adapter.MultiAdapterEx;

public class WalletAdapter extends MultiAdapterEx<MakeMoney, MakeMoneyViewHolder> {

    /**
     * Type codes read from each entry's type field and compared in getItemViewType.
     */
    private final int KTypeOne = 40;
    private final int KTypeTwo = 41;
    private final int KTypeThree = 45;
    private final int KTypeFour = 48;

    /**
     * Item-type indexes returned by getItemViewType and mapped to layouts by getConvertViewResId.
     * Each one must stay below the value returned by getViewTypeCount.
     */
    private final int KItemTypeOne = 0;
    private final int KItemTypeTwo = 1;
    private final int KItemTypeThree = 2;
    private final int KItemTypeFour = 3;

    /**
     * May be null. Answer taps are ignored until a listener is set.
     */
    private OnAnswerClickListener listener;

    public void setOnAnswerClickListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void refreshView(int position, MakeMoneyViewHolder holder, final int itemType) {
        final MakeMoney makeMoney = getItem(position);

        holder.getTypeFlag().setText(makeMoney.getString(MakeMoney.TMakeMoney.flag));
        // The footer layout and its divider are hidden on every bind, whatever the type.
        goneView(holder.getAdapterLayoutFooter());
        goneView(holder.getAdapterDividerFooter());

        holder.getTypeIcon().load(makeMoney.getString(MakeMoney.TMakeMoney.pic));
        holder.getTypeName().setText(makeMoney.getString(MakeMoney.TMakeMoney.title));
        holder.getCurrentMonth().setText(makeMoney.getString(MakeMoney.TMakeMoney.a_income));
        holder.getGrandTotal().setText(makeMoney.getString(MakeMoney.TMakeMoney.m_income));
        holder.getPeopleCount().setText(makeMoney.getString(MakeMoney.TMakeMoney.u_num));
        holder.getPeopleMoney().setText(makeMoney.getString(MakeMoney.TMakeMoney.a_account));
        holder.getInviteDescMoney().setText(makeMoney.getString(MakeMoney.TMakeMoney.desc));

        if (itemType == KItemTypeTwo) {

            // For example, true_num 3 shows the button and wires the tap, while 0 or a negative
            // value hides it. Setting GONE explicitly keeps a reused row from showing a stale
            // button.
            if (makeMoney.getInt(MakeMoney.TMakeMoney.true_num) > 0) {
                holder.getAnswerMoney().setVisibility(View.VISIBLE);

                holder.getAnswerMoney().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAnswerClick(makeMoney);
                        }
                    }
                });
            } else {
                holder.getAnswerMoney().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getConvertViewResId(int itemType) {
        // These literals match the KItemType constants. Any index other than 0, 1 or 2 gets the
        // fourth layout.
        if (itemType == 0) {
            return R.layout.make_money_adapter_item_type_one;
        } else if (itemType == 1) {
            return R.layout.make_money_adapter_item_type_two;
        } else if (itemType == 2) {
            return R.layout.make_money_adapter_item_type_three;
        } else {
            return R.layout.make_money_adapter_item_type_four;
        }
    }

    @Override
    public int getItemViewType(int i) {
        // getItem(i) is read again for each comparison. Example: type 45 fails the first two
        // checks and returns 2, which selects make_money_adapter_item_type_three. Type 50 falls
        // through and returns 3.
        if (getItem(i).getInt(MakeMoney.TMakeMoney.type) == KTypeOne) {
            return KItemTypeOne;
        } else if (getItem(i).getInt(MakeMoney.TMakeMoney.type) == KTypeTwo) {
            return KItemTypeTwo;
        } else if (getItem(i).getInt(MakeMoney.TMakeMoney.type) == KTypeThree) {
            return KItemTypeThree;
        } else {
            return KItemTypeFour;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Reports 10 view types, while getItemViewType only produces indexes 0 to 3. The count has
        // to be larger than every index returned.
        return 10;
    }

    @Override
    protected MakeMoneyViewHolder initViewHolder(View v, int itemType) {
        return new MakeMoneyViewHolder(v);
    }


    /**
     * Receives the whole MakeMoney entry whose answer button was tapped.
     */
    public interface OnAnswerClickListener {
        void onAnswerClick(MakeMoney model);
    }
}
