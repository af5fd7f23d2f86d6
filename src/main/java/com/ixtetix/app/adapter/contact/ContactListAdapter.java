/*
 * Expandable adapter where each GroupContact gives a letter row and its list of
 * CircleContactListItem peers. Group rows use contact_group_item and child rows peer_item;
 * initViewHolder tells them apart by whether the avatar view exists, so child binding can cast to
 * PeerViewHolder. Each child avatar is registered for child-view clicks with its group and child
 * positions.
 */
package com.ixtetix.app.adapter.contact;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.peerCircle.PeerViewHolder;
import com.ixtetix.app.bean.im.GroupContact;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem.TCircleContactListItem;

import lib.self.adapter.BaseExpandAdapter;
import lib.self.adapter.ViewHolderEx;
import lib.self.utils.TextUtil;

/**
 * 同行通讯录: a group row per index letter, under it the peers (remark when set, else the nickname,
 * institution and city). A tap on the avatar goes to the expand-item listener (the peer's homepage).
 */
public class ContactListAdapter extends BaseExpandAdapter<GroupContact> {

    @Override
    public int getGroupConvertViewResId(int groupType) {
        return R.layout.contact_group_item;
    }

    @Override
    public int getChildConvertViewResId(int childType) {
        return R.layout.peer_item;
    }

    @Override
    public ViewHolderEx initViewHolder(View convertView, int type) {
        // Detection goes by the layout's content rather than the type argument; group views get a
        // plain anonymous ViewHolderEx.
        return convertView.findViewById(R.id.peer_item_iv_avatar) != null ? new PeerViewHolder(convertView) : new ViewHolderEx(convertView) {
        };
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose data list is null counts as having no children, so getChild is only
        // reached for existing items.
        return getGroup(groupPosition).getData() == null ? 0 : getGroup(groupPosition).getData().size();
    }

    @Override
    public CircleContactListItem getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the in-group index, so the same id appears in every group.
        return childPosition;
    }

    @Override
    public void refreshGroupView(int groupPosition, boolean isExpanded, ViewHolderEx holder, int groupType) {
        ((TextView) holder.getView(R.id.contact_group_tv_letter)).setText(getGroup(groupPosition).getLetter());
    }

    @Override
    public void refreshChildView(int groupPosition, int childPosition, boolean isLastChild, ViewHolderEx holder, int childType) {
        PeerViewHolder h = (PeerViewHolder) holder;
        CircleContactListItem item = getChild(groupPosition, childPosition);
        String remark = item.getString(TCircleContactListItem.remark);
        // Same display rule as MyPeersAdapter: an empty remark falls back to the nickname.
        h.getTvName().setText(TextUtil.isEmpty(remark) ? item.getString(TCircleContactListItem.nickname) : remark);
        h.getTvBank().setText(item.getString(TCircleContactListItem.bank_name));
        h.getTvZone().setText(item.getString(TCircleContactListItem.zone_name));
        h.getIvAvatar().load(item.getString(TCircleContactListItem.icon), R.mipmap.icon_avatar_default);
        h.getTvAdd().setVisibility(View.GONE);
        setOnChildViewClickListener(groupPosition, childPosition, h.getIvAvatar());
    }
}
