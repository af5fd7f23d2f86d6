/*
 * Adapter for the task list: the icon and tip come from integer resource ids stored in each
 * NewcomerTask, the texts from its string fields, and the status boolean decides whether the
 * button takes clicks.
 */
package com.ixtetix.app.adapter.action;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.action.NewcomerTaskViewHolder;
import com.ixtetix.app.bean.action.NewcomerTask;
import com.ixtetix.app.bean.action.NewcomerTask.TNewcomerTask;

import lib.self.adapter.AdapterEx;

/**
 * 新手任务: one row a task; the button reports its clicks (OnAdapterClickListener) only while the
 * task is not done, and a done task's button is shown disabled.
 */
public class NewcomerTaskAdapter extends AdapterEx<NewcomerTask, NewcomerTaskViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.newcomer_task_item;
    }

    @Override
    protected void refreshView(int position, NewcomerTaskViewHolder holder) {
        NewcomerTask task = getItem(position);
        // icon and tip hold drawable resource ids, not URLs, so they go to setImageResource.
        holder.getIvIcon().setImageResource(task.getInt(TNewcomerTask.icon));
        holder.getTvTitle().setText(task.getString(TNewcomerTask.title));
        holder.getTvAward().setText(task.getString(TNewcomerTask.award));
        holder.getTvContent().setText(task.getString(TNewcomerTask.content));
        holder.getIvTip().setImageResource(task.getInt(TNewcomerTask.tip));
        holder.getTvBtn().setText(task.getString(TNewcomerTask.btn_content));

        boolean done = task.getBoolean(TNewcomerTask.status);
        holder.getTvBtn().setEnabled(!done);
        if (done) {
            // Clearing the listener matters for reused rows: one bound earlier as an open task
            // would otherwise still report clicks after its task is done.
            holder.getTvBtn().setOnClickListener(null);
        } else {
            setOnViewClickListener(position, holder.getTvBtn());
        }
    }

    @Override
    protected NewcomerTaskViewHolder initViewHolder(View convertView) {
        return new NewcomerTaskViewHolder(convertView);
    }
}
