/*
 * Exposes an evaluation row's user name, detail and time labels and its star rating, each looked
 * up by ID through the inherited getView and cast to its type.
 */
package com.ixtetix.app.adapter.viewholder.action;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.views.RatingView;

public class MyEvaluateViewHolder extends ViewHolderEx {
    public MyEvaluateViewHolder(View baseView) {
        super(baseView);
    }


    public TextView getTvUserName() {
        return (TextView) getView(R.id.my_evaluate_tv_username);
    }
    public TextView getTvDetial() {
        return (TextView) getView(R.id.my_evalaute_tv_detial);
    }

    public TextView getTvTime() {
        return (TextView) getView(R.id.my_evalaute_tv_time);
    }

    /**
     * Cast to RatingView, so my_evaluate_rb_stars must be declared as that view type.
     */
    public RatingView getRbRatingStars() {
        return (RatingView) getView(R.id.my_evaluate_rb_stars);
    }

}
