/*
 * Binds server-supplied MyCenterDetail entries into me_grid_item cells, loading title, icon and an
 * optional tip image from each entry. Two entries, picked by their name field, get extra badges.
 * "Setting" shows a red dot driven by its message count and version flag. "BuyCardCenter" shows an
 * image taken from the stored user model. Binding the Setting entry also writes both of its
 * counters to SpOauth.
 */
package com.ixtetix.app.adapter.me;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.me.MeViewHolder;
import com.ixtetix.app.bean.me.MyCenterDetail;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.GlideImageLoader;

import lib.hd.oauth.SpOauth;
import lib.self.adapter.AdapterEx;
import lib.self.utils.TextUtil;

public class MyCenterItemAdapter extends AdapterEx<MyCenterDetail, MeViewHolder> {

    /**
     * One loader shared by every cell for the remote tip images.
     */
    private GlideImageLoader mGlideImageLoader = new GlideImageLoader();

    @Override
    public int getConvertViewResId() {
        return R.layout.me_grid_item;
    }

    @Override
    protected void refreshView(int position, MeViewHolder holder) {
        MyCenterDetail item = getItem(position);
        holder.getTvName().setText(item.getString(MyCenterDetail.TMyCenterDetail.title));
        holder.getIvIcon().load(item.getString(MyCenterDetail.TMyCenterDetail.icon));
        // An empty t_icon hides the tip. Otherwise the image is loaded, with me_icon_real_name_tip
        // passed in both resource slots.
        if (!"".equals(item.getString(MyCenterDetail.TMyCenterDetail.t_icon))) {
            showView(holder.getIvTip());
            mGlideImageLoader.loadImageView(getContext(), item.getString(MyCenterDetail.TMyCenterDetail.t_icon), holder.getIvTip(), R.mipmap.me_icon_real_name_tip, R.mipmap.me_icon_real_name_tip);
        } else {
            goneView(holder.getIvTip());
        }
        if ("Setting".equals(item.getString(MyCenterDetail.TMyCenterDetail.name))) {
            // Either condition lights the dot. For example, msg_count 0 with isShowVersionRedDot 1
            // shows it, while 0 and 0 hide it.
            if (item.getInt(MyCenterDetail.TMyCenterDetail.msg_count) > 0 || item.getInt(MyCenterDetail.TMyCenterDetail.isShowVersionRedDot) == 1) {
                showView(holder.getRedDot());
            } else {
                goneView(holder.getRedDot());
            }
            // Saved on every bind of this entry, so the stored values always match the latest data
            // shown.
            SpOauth.getInstance().save("msg_count", item.getInt(MyCenterDetail.TMyCenterDetail.msg_count));
            SpOauth.getInstance().save("is_show_version_red_dot", item.getInt(MyCenterDetail.TMyCenterDetail.isShowVersionRedDot));
        } else {
            goneView(holder.getRedDot());
        }
        // The badge needs both the matching name and a non-empty icon_tip on the user model; every
        // other case hides it so recycled cells start clean.
        if ("BuyCardCenter".equals(item.getString(MyCenterDetail.TMyCenterDetail.name)) && !TextUtil.isEmpty(SpUser.getInstance().getUserModel().getIcon_tip())) {
            showView(holder.getBaoKuanTip());
            holder.getBaoKuanTip().load(SpUser.getInstance().getUserModel().getIcon_tip());
        } else {
            goneView(holder.getBaoKuanTip());
        }
    }

    @Override
    protected MeViewHolder initViewHolder(View view) {
        return new MeViewHolder(view);
    }
}
