/*
 * Pager adapter whose items are drawable resource IDs, each set as the background of a banner
 * image, with one selector used for every indicator icon. When it is built as an order guide, the
 * page at index 1 gets a click that opens OrderFilterActivity with a category extra.
 */
package com.ixtetix.app.adapter.homePage;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderFilterActivity;
import com.ixtetix.app.adapter.viewholder.homePage.BannerViewHolder;
import com.ixtetix.app.model.Extra;

import lib.self.adapter.PagerAdapterEx;

public class GuideAdapter extends PagerAdapterEx<Integer, BannerViewHolder> {
    private boolean mIsOrderGuide;
    /**
     * Both constants equal 1. KFromOrderPush is the value sent as the category extra, and KTwoPage
     * is the zero-based index of the second page.
     */
    private final int KFromOrderPush = 0x01;//来自于订单推送
    private final int KTwoPage = 0x01;//第2页

    public GuideAdapter(boolean isOrderGuide) {
        this.mIsOrderGuide = isOrderGuide;
    }

    @Override
    public int getIconResId(int position) {
        return R.drawable.homepage_banner_indicator_selector;
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.global_banner;
    }

    @Override
    protected void refreshView(int position, BannerViewHolder holder) {
        holder.getBannerIv().setBackgroundResource(getItem(position));
        // The listener is attached only when both conditions hold, for example position 1 with
        // mIsOrderGuide true. Position 0, or any adapter built with false, gets no click handling
        // here.
        if (position == KTwoPage && mIsOrderGuide) {
            holder.getBannerIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is built from the application context. FLAG_ACTIVITY_NEW_TASK
                    // lets it start even when getContext() is not an Activity.
                    Intent intent = new Intent(App.ct(), OrderFilterActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Extra.KCategory, KFromOrderPush);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    protected BannerViewHolder initViewHolder(View v) {
        return new BannerViewHolder(v);
    }

}
