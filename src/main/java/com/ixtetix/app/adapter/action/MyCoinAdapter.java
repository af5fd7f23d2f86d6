/*
 * Shows a coin history list where each row gives the entry's type, time and amount. The sign sits
 * in its own view and the number is shown as an absolute value.
 */
package com.ixtetix.app.adapter.action;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.action.MyCoinViewHolder;
import com.ixtetix.app.bean.action.Coin;
import com.ixtetix.app.bean.action.Coin.TCoin;

import lib.self.adapter.AdapterEx;

public class MyCoinAdapter extends AdapterEx<Coin, MyCoinViewHolder> {

    private final String KSymbolPlus = "+";
    private final String KSymbolMinus = "-";

    @Override
    public int getConvertViewResId() {
        return R.layout.my_coin_item;
    }

    @Override
    protected void refreshView(int position, MyCoinViewHolder holder) {

        Coin coin = getItem(position);

        holder.getTvTitle().setText(coin.getString(TCoin.type));

        holder.getTvTime().setText(coin.getString(TCoin.ctime));

        //是否为负数
        int amount = coin.getInt(TCoin.amount);
        // Zero counts as non-negative and shows "+". For example, amount 50 yields "+" and "50",
        // while amount 0 yields "+" and "0".
        if (amount < 0) {
            holder.getTvSymbol().setText(KSymbolMinus);
        } else {
            holder.getTvSymbol().setText(KSymbolPlus);
        }
        //取绝对值  例：（-100）会变成 100
        int amountAbs = Math.abs(amount);

        holder.getTvAmount().setText(String.valueOf(amountAbs));

    }

    @Override
    protected MyCoinViewHolder initViewHolder(View v) {
        return new MyCoinViewHolder(v);
    }
}
