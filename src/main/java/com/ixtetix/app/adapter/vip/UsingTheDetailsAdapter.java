/*
 * Fills rows of a spending-details list from UsingTheDetails entries. Only the first row shows the
 * title header, and only the last row of a multi-row list gets the special background. Each row
 * shows a description, amount, time label and time, and order-id label and value, while the fourth
 * text view is always hidden.
 */
package com.ixtetix.app.adapter.vip;

import android.graphics.Color;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.vip.UsingTheDetailsViewHolder;
import com.ixtetix.app.bean.vip.UsingTheDetails;

import lib.self.adapter.AdapterEx;

public class UsingTheDetailsAdapter extends AdapterEx<UsingTheDetails, UsingTheDetailsViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.activity_using_the_details_item;
    }

    @Override
    protected void refreshView(int position, UsingTheDetailsViewHolder vh) {
        UsingTheDetails usingTheDetails = getItem(position);
        // The header visibility is set on every refresh because the view may have last been used
        // for a different position.
        if (position == 0) {
            showView(vh.getTvTitle());
        } else {
            goneView(vh.getTvTitle());
        }
        // The last row (after the first) gets its own background; the others get the layout's
        // white again, because a reused view may have been the last row before more loaded.
        if (position > 0 && position == getCount() - 1) {
            // With three rows, only position 2 takes this drawable. With one row, position 0 fails
            // the position > 0 test and stays white.
            vh.getLinearLayout().setBackgroundResource(R.drawable.using_the_details_four);
        } else {
            vh.getLinearLayout().setBackgroundColor(Color.WHITE);
        }
        vh.getTv1().setText(usingTheDetails.getString(UsingTheDetails.TUsingTheDetails.spending_desc));
        vh.getTv2().setText(usingTheDetails.getString(UsingTheDetails.TUsingTheDetails.result_spending));
        vh.getTv3().setText(usingTheDetails.getString(UsingTheDetails.TUsingTheDetails.c_time_desc));
        // Tv4 is hidden and never given text, so nothing from the entry appears in it.
        vh.getTv4().setVisibility(View.GONE);
        vh.getTv5().setText(usingTheDetails.getString(UsingTheDetails.TUsingTheDetails.c_time));
        vh.getTv6().setText(usingTheDetails.getString(UsingTheDetails.TUsingTheDetails.order_id_desc));
        vh.getTv7().setText(usingTheDetails.getString(UsingTheDetails.TUsingTheDetails.order_id));

    }

    @Override
    protected UsingTheDetailsViewHolder initViewHolder(View convertView) {
        return new UsingTheDetailsViewHolder(convertView);
    }
}
