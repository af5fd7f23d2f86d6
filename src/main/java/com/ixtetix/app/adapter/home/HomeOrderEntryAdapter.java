package com.ixtetix.app.adapter.home;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.homePage.HomeOrderViewHolder;
import com.ixtetix.app.model.HomeModel;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.calc.lib.adapter.BaseAdapter;

import java.net.URLDecoder;

import lib.hd.notify.GlobalNotifier;
import lib.self.LogMgr;
import lib.self.utils.TextUtil;

import org.json.JSONException;

/**
 * Home-page order entries. Each shows a title, image, optional icon and unread count, and routes
 * to its URL on tap.
 */
public class HomeOrderEntryAdapter extends BaseAdapter<HomeModel.ItemModel, HomeOrderViewHolder> {
    private Activity mActivity;

    public HomeOrderEntryAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.home_order_entry_item;
    }

    @Override
    protected void refreshView(int position, HomeOrderViewHolder holder) {
        final HomeModel.ItemModel item = getItem(position);

        if (item == null) {
            return;
        }
        Log.e("alex log",item.getText());
        holder.getOrderTvContent().setText(item.getText());

        Glide.with(mActivity).load(item.getImg()).apply(new RequestOptions().placeholder(R.drawable.circle_default_img)).into(holder.getOrdersIv());
        // An empty icon value hides the icon view. Any other value shows it and loads it over the
        // recommend placeholder.
        if (!"".equals(item.getIcon())) {
            showView(holder.getOrdersIvIcon());
            Glide.with(mActivity).load(item.getIcon()).apply(new RequestOptions().placeholder(R.mipmap.tuijian)).into(holder.getOrdersIvIcon());
        } else {
            goneView(holder.getOrdersIvIcon());
        }

        int num = item.getOrder_unread_num();
        // The count badge appears only for a positive unread number. Zero or a negative value
        // hides it.
        if (num > 0) {
            showView(holder.getOrderTvNum());
            holder.getOrderTvNum().setText(num + "");
        } else {
            goneView(holder.getOrderTvNum());
        }

        final String url = item.getUrl();
        // A listener is attached only when the entry has a URL.
        if (!TextUtil.isEmpty(url)) {
            holder.getOrderItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ActivityUtil.getInstance().startActivityByUrl(mActivity, url);
                        // The target activity starts first. Then the URL is decoded and parsed to
                        // find which page was opened.
                        String t_url = URLDecoder.decode(url);
                        Uri uri = Uri.parse(t_url);
                        // Drops the leading '/' so a path like "/PushOrderList" compares to the
                        // bare method name.
                        String methodName = uri.getPath().substring(1);
                        if (methodName.equals("PushOrderList")) {
                            // Opening the push order list publishes the item's unread count so
                            // listeners can update the push-order red dot.
                            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_push_order_red, item.getOrder_unread_num());
                        }
                    } catch (JSONException e) {
                        LogMgr.e(TAG, e);
                    }
                }
            });
        }
    }

    @Override
    protected HomeOrderViewHolder initViewHolder(View v) {
        return new HomeOrderViewHolder(v);
    }
}
