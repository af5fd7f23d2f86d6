/*
 * Exposes typed accessors for the widgets of a message list row, each fetching a child of the row
 * view by layout id through the inherited getView. The ids fall into a sys_msg_ group (title,
 * content, expand and bottom layouts, icon, time, red dot and see label) and an act_benefit_ group
 * (title, content, network image and over-due label). A caller should only use getters whose ids
 * exist in the layout it inflated.
 */
package com.ixtetix.app.adapter.viewholder.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class MsgViewHolder extends ViewHolderEx{
    /**
     * The row view goes to ViewHolderEx, and every getter below resolves its id through the
     * inherited getView.
     */
    public MsgViewHolder(View convertView) {
        super(convertView);
    }

    public TextView getSysMsgTitle() {
        return getView(R.id.sys_msg_tv_title);
    }

    public TextView getSysMsgContent() {
        return getView(R.id.sys_msg_tv_content);
    }

    public LinearLayout getSysMsgLlExpand() {
        return getView(R.id.sys_msg_Ll_expand);
    }

    public LinearLayout getSysMsgLlBottom() {
        return getView(R.id.sys_msg_Ll_bottom);
    }

    public TextView getSysMsgTvExpand() {
        return getView(R.id.sys_msg_tv_expand);
    }

    public ImageView getSysMsgIvIcon() {
        return getView(R.id.sys_msg_iv_icon);
    }

    public TextView getActBenefitTitle() {
        return getView(R.id.act_benefit_tv_title);
    }

    public TextView getActBenefitContent() {
        return getView(R.id.act_benefit_tv_content);
    }

    public NetworkImageView getActBenefitIvImage() {
        return getView(R.id.act_benefit_iv_image);
    }

    /**
     * Reads the sys_msg_tv_c_time id, and the widget there must be a TextView for this return type
     * to hold.
     */
    public TextView getCreaTime() {
        return getView(R.id.sys_msg_tv_c_time);
    }

    public ImageView getIvRedDot() {
        return getView(R.id.sys_msg_iv_red_dot);
    }

    public TextView getTvSee() {
        return getView(R.id.sys_msg_tv_see);
    }

    public TextView getTvOverDue() {
        return getView(R.id.act_benefit_tv_over_due);
    }
}
