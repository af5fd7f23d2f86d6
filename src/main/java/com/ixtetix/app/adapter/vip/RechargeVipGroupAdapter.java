/*
 * Renders groups of recharge cards, and each group builds a fresh child adapter for its nested
 * list on every refresh. Tapping a child clears the shared MapUtils map and stores the tapped
 * card's card_type. It then reports the card and its group and child positions to the listener
 * given at construction. Finally it invalidates this adapter, so every group rebuilds and the
 * child rows re-read the selection.
 */
package com.ixtetix.app.adapter.vip;

import android.view.View;
import android.widget.AdapterView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.me.RechargeVipCardGroupViewHolder;
import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardList;

import lib.hd.bean.city.MapUtils;
import lib.self.adapter.AdapterEx;

public class RechargeVipGroupAdapter extends AdapterEx<RechargeCardList,RechargeVipCardGroupViewHolder> {

    private OnChildOnItemClickListener mListener;

    public interface OnChildOnItemClickListener{
        void onChildClick(RechargeCardInfo group,int groupPos,int childPos);
    }

    public RechargeVipGroupAdapter(OnChildOnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.item_recharge_vip_group;
    }

    @Override
    protected void refreshView( final int groupPos, RechargeVipCardGroupViewHolder holder) {
        RechargeCardList info = getItem(groupPos);

        RechargeVipChildAdapter adapter = new RechargeVipChildAdapter();
        holder.getGroupListView().setAdapter(adapter);

        adapter.setData(info.getList());

        holder.getGroupListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RechargeCardInfo info = (RechargeCardInfo)parent.getItemAtPosition(position);
                // Clearing before put keeps at most one selected entry across all groups, not just
                // within the tapped group.
                MapUtils.getInstance().getMap().clear();
                //每个类型只能选一个
                MapUtils.getInstance().put(info.getString(RechargeCardInfo.TRechargeCardInfo.card_type));

                // mListener is called with no null check, so the constructor needs a non-null
                // listener.
                mListener.onChildClick(info,groupPos,position);

                notifyDataSetInvalidated();
            }
        });
    }

    @Override
    protected RechargeVipCardGroupViewHolder initViewHolder(View convertView) {
        return new RechargeVipCardGroupViewHolder(convertView);
    }
}
