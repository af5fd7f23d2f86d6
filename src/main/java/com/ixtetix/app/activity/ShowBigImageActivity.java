/*
 * Shows one image full-screen with no title bar, loaded from the URL in the "pic" extra, with a
 * loading state until the load ends. Tapping the photo closes the screen. If the load fails, the
 * loading state is cleared and a default avatar drawable is shown instead.
 */
package com.ixtetix.app.activity;

import android.view.View;

import com.ixtetix.app.R;

import lib.hd.activity.base.BaseActivity;
import lib.self.ex.decor.DecorViewEx;
import lib.self.network.image.ImageInfo;
import lib.self.network.image.NetworkImageListener;
import lib.self.view.photoViewer.NetworkPhotoView;
import lib.self.view.photoViewer.OnPhotoTapListener;

public class ShowBigImageActivity extends BaseActivity {


    private String mPicUrl;
    private NetworkPhotoView mIvImage;

    @Override
    public int getContentViewId() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initData() {
        // The URL is read here and loaded in setViewsValue.
        mPicUrl = getIntent().getStringExtra("pic");
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        mIvImage = (NetworkPhotoView) findViewById(R.id.big_image);
    }

    @Override
    public void setViewsValue() {
        // The loading state is set before the request starts; both listener callbacks below switch
        // back to normal.
        setViewState(DecorViewEx.TViewState.loading);
        mIvImage.load(mPicUrl);
        mIvImage.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });

        mIvImage.setListener(new NetworkImageListener() {
            @Override
            public void onImageSet(ImageInfo imageInfo) {
                super.onImageSet(imageInfo);
                setViewState(DecorViewEx.TViewState.normal);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                setViewState(DecorViewEx.TViewState.normal);
                // The default avatar replaces whatever the failed load left in the view.
                mIvImage.setImageResource(R.mipmap.icon_avatar_default);
            }
        });
    }
}
