/*
 * Typed accessors over one newcomer-task row. NewcomerTaskAdapter uses them to set the task icon,
 * title, award, description, a progress tip image and the action button, each fetched by id
 * through getView and cast.
 */
package com.ixtetix.app.adapter.viewholder.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

/**
 * One row of newcomer_task_item (NewcomerTaskAdapter): icon, title, award, content, progress tip, button.
 */
public class NewcomerTaskViewHolder extends ViewHolderEx {
    public NewcomerTaskViewHolder(View convertView) {
        super(convertView);
    }

    public ImageView getIvIcon() {
        return (ImageView) getView(R.id.newcomer_task_item_iv_icon);
    }

    public TextView getTvTitle() {
        return (TextView) getView(R.id.newcomer_task_item_tv_title);
    }

    public TextView getTvAward() {
        return (TextView) getView(R.id.newcomer_task_item_tv_award);
    }

    public TextView getTvContent() {
        return (TextView) getView(R.id.newcomer_task_item_tv_content);
    }

    /**
     * The progress tip is an image rather than text.
     */
    public ImageView getIvTip() {
        return (ImageView) getView(R.id.newcomer_task_item_iv_tip);
    }

    /**
     * The action button is a TextView, so its label and click handling are set by the adapter.
     */
    public TextView getTvBtn() {
        return (TextView) getView(R.id.newcomer_task_item_tv_btn);
    }
}
