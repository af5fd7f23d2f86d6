/*
 * A one-button booking dialog. findViews grabs the cover, title, subtitle and button;
 * setViewsValue hides the subtitle and routes the button to onClick; callers fill the rest through
 * the setters. The setters dereference fields set in findViews, so they only work after findViews
 * has run. onClick may start a dial intent, then reports confirm without dismissing, leaving
 * closing to the listener or a subclass.
 */
package com.ixtetix.app.dialog.Live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.dialog.base.BaseDialog;

import lib.self.network.image.NetworkImageView;

/**
 * The anchor's booking: cover, title, an optional subtitle and one button reporting confirm. With
 * useCallButton the button dials the number it shows (from the activity) before reporting.
 */
public class LiveConfirmDialog extends BaseDialog {

    /**
     * Used by onClick to start the dial intent, so it must be an activity rather than any context.
     */
    protected final Activity mActivity;
    private NetworkImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvSubtitle;
    protected TextView mTvButton;
    /**
     * Set only by useCallButton, so the button is a plain confirm button until that is called.
     */
    private boolean mCallButton;

    public LiveConfirmDialog(Context context, Activity activity) {
        super(context);
        mActivity = activity;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_live_confirm;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findViews() {
        mIvCover = (NetworkImageView) findViewById(R.id.live_confirm_dialog_iv_cover);
        mTvTitle = (TextView) findViewById(R.id.live_confirm_dialog_tv_title);
        mTvSubtitle = (TextView) findViewById(R.id.live_confirm_dialog_tv_subtitle);
        mTvButton = (TextView) findViewById(R.id.live_confirm_dialog_tv_button);
    }

    @Override
    public void setViewsValue() {
        // The subtitle starts hidden and shows only when setSubtitle is called after this step.
        goneView(mTvSubtitle);
        mTvButton.setOnClickListener(this);
    }

    public void setCoverUrl(String url) {
        mIvCover.load(url, R.mipmap.icon_avatar_default);
    }

    public void setLiveTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        mTvSubtitle.setText(subtitle);
        showView(mTvSubtitle);
    }

    public void setButtonText(CharSequence text) {
        mTvButton.setText(text);
    }

    public void useCallButton() {
        mCallButton = true;
    }

    public void setOnButtonClickListener(OnDialogClickListener listener) {
        setOnDialogClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (mCallButton) {
            // The number is whatever text the button shows at click time, prefixed with tel:; for
            // example, button text 12345 yields tel:12345. ACTION_DIAL opens the dialer with that
            // number filled in and does not place the call.
            mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvButton.getText())));
        }
        // Confirm is reported after any dial intent has been started, and the dialog is not
        // dismissed here.
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.onDialogClick(TDialogClickEvent.confirm);
        }
    }
}
