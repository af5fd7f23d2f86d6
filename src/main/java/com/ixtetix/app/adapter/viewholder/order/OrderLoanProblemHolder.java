/*
 * Gives a loan problem row's text label and its chosen-state image by id through the inherited
 * getView; the widget under order_loan_problems_tag must be an ImageView.
 */
package com.ixtetix.app.adapter.viewholder.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class OrderLoanProblemHolder extends ViewHolderEx {

    public OrderLoanProblemHolder(View baseView) {
        super(baseView);
    }

    public TextView getTvProblem() {
        return getView(R.id.order_loan_problems);
    }

    public ImageView getIvIsChose() {
        return getView(R.id.order_loan_problems_tag);
    }

}
