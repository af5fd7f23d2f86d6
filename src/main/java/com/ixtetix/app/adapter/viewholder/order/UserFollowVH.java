/*
 * Exposes by id the widgets of a follow-up record row: a detail label, layout and icon for each
 * numbered item, a time label for items 2 and 4, plus a node view and the order_right_go image.
 * Item 2 carries the call status, item 3 the remark and item 4 the reminder. The icon ids use item
 * 1 for the call icon and items 3 and 4 for the other two, so the numbers in an icon id and its
 * detail id do not always match.
 */
package com.ixtetix.app.adapter.viewholder.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class UserFollowVH extends ViewHolderEx {

    public UserFollowVH(View baseView) {
        super(baseView);
    }

    public TextView getTvCallStatus(){
        return getView(R.id.order_item2_detial);
    }
    public TextView getTvRemark(){
        return getView(R.id.order_item3_detial);
    }

    public TextView getTvRemind(){
        return getView(R.id.order_item4_detial);
    }

    public TextView getRemindTime(){
        return getView(R.id.order_item4_time);
    }

    public View getViewStatusLayout(){
        return getView(R.id.order_user_follow_item2);
    }



    public View getViewRemarkLayout(){
        return getView(R.id.order_user_follow_item3);
    }
    public View getViewRemindLayout(){
        return getView(R.id.order_user_follow_item4);
    }


    public ImageView getIvCallIcon(){
        return getView(R.id.state_item1_icon);
    }

    public ImageView getIvRemarkIcon(){
        return getView(R.id.state_item3_icon);
    }


    public ImageView getIvRemindIcon(){
        return getView(R.id.state_item4_icon);
    }

    public View getViewNode(){
        return getView(R.id.order_node);
    }

    public ImageView getIvRightGo(){
        return getView(R.id.order_right_go);
    }

    // 呼出2日期
    public TextView getDate2(){
        // Pairs with getTvCallStatus through the shared item2 part of their ids.
        return getView(R.id.order_item2_time);
    }
}
