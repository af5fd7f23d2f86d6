/*
 * Binds label beans to rows that show each bean's val text in the status view of
 * OrderCallEndViewHolder. The adapter also keeps a listener passed to the constructor and a
 * selected position set through setSelection.
 */
package com.ixtetix.app.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderCallEndViewHolder;
import com.ixtetix.app.bean.microShop.LabelBean;
import com.ixtetix.app.bean.microShop.LabelBean.TLabelBean;

import lib.self.adapter.AdapterEx;

public class MSCommentAdapter extends AdapterEx<LabelBean, OrderCallEndViewHolder> {
    private OnCheckedLoanOrWorkListener loanOrWorkListener;
    /**
     * A value of -1 means no row is selected. setSelection stores any position as given, with no
     * range check.
     */
    private int mSelectedPosition = -1;
    private Context context;

    public MSCommentAdapter(OnCheckedLoanOrWorkListener loanOrWorkListener) {
        this.loanOrWorkListener = loanOrWorkListener;

    }


    @Override
    public int getConvertViewResId() {
        return R.layout.ms_comment_item;
    }

    @Override
    protected void refreshView(int position, OrderCallEndViewHolder holder) {
        LabelBean status = getItem(position);
        holder.getTvStatus().setText(status.getString(TLabelBean.val));
    }

    @Override
    protected OrderCallEndViewHolder initViewHolder(View convertView) {
        return new OrderCallEndViewHolder(convertView);
    }


    public void setSelection(int position) {
        mSelectedPosition = position;
    }

    /**
     * A callback contract that passes the status TextView, its label bean and the row position.
     */
    public interface OnCheckedLoanOrWorkListener {
        void onCheckedListener(TextView tvStatus, LabelBean status, int position);
    }

}
