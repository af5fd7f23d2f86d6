/*
 * Binds follow-up records as a timeline: the first row gets the large node image and the rest get
 * the small one. Each optional block (call status, remark, remind time, remind content) is shown
 * only when its field is non-empty. The remind time's color follows remind_status. Rows whose
 * status id equals KBuyOrder show a date instead of the forward arrow.
 */
package com.ixtetix.app.adapter.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.UserFollowVH;
import com.ixtetix.app.model.OrderUserTrackListModel.InfoModel;

import lib.self.adapter.AdapterEx;
import lib.self.utils.TextUtil;

public class UserTrackAdapter extends AdapterEx<InfoModel, UserFollowVH> {

    private static final String KBuyOrder = "1";

    @Override
    public int getConvertViewResId() {
        return R.layout.user_follow_item;
    }

    @Override
    protected void refreshView(int position, UserFollowVH holder) {

        InfoModel data = getItem(position);

        // The position, not the data, chooses the node, so the top of the list always gets the
        // large one.
        if (position == 0) {
            holder.getViewNode().setBackgroundResource(R.mipmap.order_big);
        } else {
            holder.getViewNode().setBackgroundResource(R.mipmap.order_small);
        }

        // The color is set on every bind: status 1 gets one color and any other value gets the
        // other, so recycled rows don't keep a stale color.
        if (data.getRemind_status() == 1) {
            holder.getRemindTime().setTextColor(0xff2dd076);
        } else {
            holder.getRemindTime().setTextColor(0xff999999);
        }

        // The status id decides visibility, while the text shown is the status val.
        if (!TextUtil.isEmpty(data.getStatus().getId())) {
            showView(holder.getViewStatusLayout());
            holder.getTvCallStatus().setText(data.getStatus().getVal());
        } else {
            goneView(holder.getViewStatusLayout());
        }

        if (!TextUtil.isEmpty(data.getRemark())) {
            holder.getTvRemark().setText(data.getRemark());
            showView(holder.getViewRemarkLayout());
        } else {
            goneView(holder.getViewRemarkLayout());
        }

        if (!TextUtil.isEmpty(data.getRemind_time())) {
            holder.getRemindTime().setText(data.getRemind_time());
            showView(holder.getViewRemindLayout());
        } else {
            goneView(holder.getViewRemindLayout());
        }

        if (!TextUtil.isEmpty(data.getRemind_content())) {
            holder.getTvRemind().setText(data.getRemind_content());
            showView(holder.getTvRemind());
        } else {
            goneView(holder.getTvRemind());
        }

        // The two views swap. A matching id hides the arrow and shows c_time in date2. Any other
        // id, including an empty one, hides date2 and shows the arrow.
        if (KBuyOrder.equals(data.getStatus().getId())) {

            goneView(holder.getIvRightGo());
            showView(holder.getDate2());
            holder.getDate2().setText(data.getC_time());
        } else {
            goneView(holder.getDate2());
            showView(holder.getIvRightGo());
        }

    }

    @Override
    protected UserFollowVH initViewHolder(View convertView) {
        return new UserFollowVH(convertView);
    }

}
