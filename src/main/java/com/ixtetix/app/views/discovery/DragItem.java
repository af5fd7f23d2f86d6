/*
 * Card view for one detail record: every constructor inflates a card layout, scales it with the
 * auto-fit helper, adds it as the single child and looks up its text and avatar views. setData
 * then fills those views from the bean's string fields and loads the avatar through a circle
 * renderer, with a default image. DragLayout creates these cards and reuses each one by calling
 * setData again.
 */
package com.ixtetix.app.views.discovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.RippleDataDetails;

import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.CircleRenderer;
import lib.self.util.autoFit.FitViewParamsUtil;

public class DragItem extends LinearLayout {

    private TextView mTvName;
    private TextView mTvCompany;
    private TextView mTvAddress;
    private TextView mTvLocation;
    private TextView mTvInfo;
    private NetworkImageView mAvatar;


    public DragItem(Context context) {
        super(context);
        init();
    }

    public DragItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DragItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A null root leaves the inflated card detached, so it can be auto-fitted before addView;
        // the root's XML layout params are not applied.
        View view = inflate(getContext(), R.layout.discovery_drag_card_item, null);
        FitViewParamsUtil.autoFitAll(view);
        addView(view);

        mTvName = (TextView) findViewById(R.id.item_card_tv_name);
        mTvCompany = (TextView) findViewById(R.id.item_card_tv_company);
        mTvAddress = (TextView) findViewById(R.id.item_card_tv_address);
        mTvLocation = (TextView) findViewById(R.id.item_card_tv_location);
        mTvInfo = (TextView) findViewById(R.id.item_card_tv_info);
        mAvatar = (NetworkImageView) findViewById(R.id.item_card_iv_avatar);
    }

    public void setData (RippleDataDetails bean) {
        // A null bean leaves the card showing its previous record, which matters when a card is
        // reused.
        if (bean != null) {
            mAvatar.load(bean.getString(RippleDataDetails
                    .TRippleDataDetails.avatar_img), R.mipmap.ic_avatar_default, new CircleRenderer());
            mTvName.setText(bean.getString(RippleDataDetails.TRippleDataDetails.name));
            mTvAddress.setText(bean.getString(RippleDataDetails.TRippleDataDetails.zone_name));
            mTvCompany.setText(bean.getString(RippleDataDetails.TRippleDataDetails.bank_name));
            // Address and location both read the zone name field.
            mTvLocation.setText(bean.getString(RippleDataDetails.TRippleDataDetails.zone_name));
            mTvInfo.setText(bean.getString(RippleDataDetails.TRippleDataDetails.promotion_msg));
        }
    }
}
