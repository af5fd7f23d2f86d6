/*
 * Binds check-in task rows from SignInModel.TaskListModel items. A task whose state is 1 shows a
 * finished marker in place of its button; any other state shows the button with the task's own
 * text. The logo, description, coin amount and title are filled in for every row.
 */
package com.ixtetix.app.adapter;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.CheckInViewHolder;
import com.ixtetix.app.model.SignInModel;
import com.ixtetix.calc.lib.adapter.BaseAdapter;

public class CheckInAdapter extends BaseAdapter<SignInModel.TaskListModel,CheckInViewHolder> {


    @Override
    public int getConvertViewResId() {
        return R.layout.check_in_item;
    }

    @Override
    protected void refreshView(int position, CheckInViewHolder viewHolder) {
        SignInModel.TaskListModel model = getItem( position );
        // Shows the default app icon until or unless the logo loads.
        viewHolder.getNvImg().load( model.getLogo(), R.mipmap.about_app_default_icon );
        if (model.getState()==1){
            goneView(viewHolder.getTvBtn());
            showView(viewHolder.getViewFinished());
        }else {
            // Views are reused across rows, so both views are set in each branch to avoid keeping
            // the previous row's visibility.
            showView(viewHolder.getTvBtn());
            goneView(viewHolder.getViewFinished());
            viewHolder.getTvBtn().setText(model.getBtn_text());
        }
        // Registered on every bind with the current position, even when the button is hidden.
        setOnViewClickListener( position, viewHolder.getTvBtn() );
        viewHolder.getTvDescription().setText(model.getDesc());
        viewHolder.getTvIntegral().setText(model.getCoin());
        viewHolder.getTvTitle().setText(model.getTitle());
    }

    @Override
    protected CheckInViewHolder initViewHolder(View convertView) {
        return new CheckInViewHolder( convertView );
    }
}
