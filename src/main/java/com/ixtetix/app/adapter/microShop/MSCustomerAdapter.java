/*
 * Binds customer records to list rows that show name, product, message text, time and source, a
 * pin marker when the record is flagged, and a call action. A tap on the call view dials the
 * record's mobile after it goes through Utils.decrypt.
 */
package com.ixtetix.app.adapter.microShop;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.microShop.MSCustomerViewHolder;
import com.ixtetix.app.bean.microShop.MSCustomer;
import com.ixtetix.app.bean.microShop.MSCustomer.TMSCustomer;
import com.ixtetix.app.utils.Utils;

import lib.self.adapter.AdapterEx;

public class MSCustomerAdapter extends AdapterEx<MSCustomer, MSCustomerViewHolder> {
    /**
     * Text placed before the source value in the come-from view. It is set once in the
     * constructor.
     */
    private final String comeFromPrefix;

    public MSCustomerAdapter() {
        super();
        comeFromPrefix = "来自：";
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.ms_customer_item;
    }

    @Override
    protected void refreshView(int position, MSCustomerViewHolder holder) {
        MSCustomer model = getItem(position);

        holder.getTvName().setText(model.getString(TMSCustomer.name));
        holder.getTvProductName().setText(model.getString(TMSCustomer.xd_product_name));
        holder.getTvContent().setText(model.getString(TMSCustomer.text));
        holder.getTvTime().setText(model.getString(TMSCustomer.c_time));
        holder.getTvComeFrom().setText(comeFromPrefix + model.getString(TMSCustomer.from));

        // The call view is registered with this row's position. onViewClick later reads the mobile
        // of the item at that same position.
        setOnViewClickListener(position, holder.getTvCall());

        // A recycled row may still show the pin view, so both branches set its visibility.
        if(model.getBoolean(TMSCustomer.is_zhiding))
            showView(holder.getTop());
        else
            goneView(holder.getTop());
    }

    @Override
    protected MSCustomerViewHolder initViewHolder(View convertView) {
        return new MSCustomerViewHolder(convertView);
    }

    @Override
    public void onViewClick(int position, View v) {
        // The stored mobile is decrypted before it is passed to Utils.call.
        Utils.call(Utils.decrypt(getItem(position).getString(TMSCustomer.mobile)));
    }
}
