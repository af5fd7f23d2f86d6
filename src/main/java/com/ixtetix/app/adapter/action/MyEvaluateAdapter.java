/*
 * Binds each evaluation's name, text and time into a row and turns its acc score into a star
 * rating.
 */
package com.ixtetix.app.adapter.action;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.action.MyEvaluateViewHolder;
import com.ixtetix.app.bean.action.MyEvaluateData;
import com.ixtetix.app.bean.action.MyEvaluateData.TMyEvaluateData;

import lib.self.adapter.AdapterEx;

public class MyEvaluateAdapter extends AdapterEx<MyEvaluateData, MyEvaluateViewHolder> {
    @Override
    public int getConvertViewResId() {
        return R.layout.activity_my_evaluate_item;
    }

    @Override
    protected void refreshView(int position, MyEvaluateViewHolder holder) {

        MyEvaluateData item = getItem(position);

        holder.getTvUserName().setText(item.getString(TMyEvaluateData.real_name));
        holder.getTvDetial().setText(item.getString(TMyEvaluateData.intro));
        holder.getTvTime().setText(item.getString(TMyEvaluateData.ctime));

        // acc is doubled and capped at 10 before it becomes the rating: acc 3 gives 6, and acc 7
        // gives 14, which is cut to 10. Values below zero pass through unchanged.
        int num = item.getInt(TMyEvaluateData.acc)*2;
        holder.getRbRatingStars().setRating(num>10?10:num);

    }

    @Override
    protected MyEvaluateViewHolder initViewHolder(View v) {
        return new MyEvaluateViewHolder(v);
    }
}
