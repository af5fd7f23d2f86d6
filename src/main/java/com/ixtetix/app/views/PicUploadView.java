/*
 * Compound view that inflates an upload-picture layout into itself and, once given an image
 * address, loads that image while hiding the add marker and showing the check layout.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtetix.app.R;

import lib.self.network.image.NetworkImageView;
import lib.self.util.view.ViewUtil;

public class PicUploadView extends RelativeLayout {

    private NetworkImageView mIvPic;
    private View mIvAdd;
    private View mLayoutCheck;


    public PicUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the layout directly, so the lookups below
        // search this view's own children.
        inflate(getContext(), R.layout.moduel_upload_pic, this);
        mIvPic = (NetworkImageView) findViewById(R.id.moduel_upload_pic_iv);
        mIvAdd = findViewById(R.id.moduel_upload_pic_iv_add);
        mLayoutCheck = findViewById(R.id.moduel_upload_pic_layout_check);
    }


    /**
     * The two overlays are switched in the same call as the load request, so the view leaves its
     * add state whenever a path is set; nothing here switches it back.
     */
    public void setPath(String url) {
        mIvPic.load(url);
        ViewUtil.hideView(mIvAdd);
        ViewUtil.showView(mLayoutCheck);
    }
}
