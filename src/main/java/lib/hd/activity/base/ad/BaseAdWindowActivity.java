/*
 * Dialog-style ad window. initData reads the "url" and "img" intent extras and findViews binds the
 * close and image views. setViewsValue then loads the image and registers clicks, so the three
 * must run in that order. Any click closes the window, and a click on the image first calls
 * onAdClicked.
 */
package lib.hd.activity.base.ad;

import androidx.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import lib.hd.R;
import lib.hd.activity.base.BaseDialogActivity;
import lib.self.network.image.NetworkImageView;

/**
 * 广告窗
 */
public abstract class BaseAdWindowActivity extends BaseDialogActivity {

    private ImageView closeView;
    private NetworkImageView adImageView;

    public String adUrl;
    private String imagePath;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ad_window;
    }

    @Override
    public void initData() {
        adUrl = getIntent().getStringExtra("url");
        imagePath = getIntent().getStringExtra("img");
    }

    @Override
    public void findViews() {
        closeView = (ImageView) findViewById(R.id.ad_window_iv_close);
        adImageView = (NetworkImageView) findViewById(R.id.ad_window_iv_img);
    }

    @Override
    public void setViewsValue() {
        // Keeps only the last path segment of the img extra and appends it to the subclass base
        // URL: "a/b/c.png" gives index 4 and "c.png". With no slash, lastIndexOf returns -1, the
        // index becomes 0 and the whole string is kept. Requires the img extra to be present.
        int i = imagePath.lastIndexOf("/") + 1;
        String imgPath = getImageBaseUrl() + imagePath.substring(i, imagePath.length());
        adImageView.load(imgPath, getPlaceholderRes());
        closeView.setImageResource(getCloseIconRes());
        setOnClickListener(R.id.ad_window_iv_close);
        setOnClickListener(R.id.ad_window_iv_img);
    }

    @Override
    public void onClick(View v) {
        // Only the image view triggers the ad callback; the close view just reaches finish.
        if (v.equals(adImageView)) {
            onAdClicked();
        }
        finish();
    }

    protected abstract void onAdClicked();

    public abstract String getImageBaseUrl();


    @DrawableRes public abstract int getCloseIconRes();

    /**
     * Subclasses may override this; the default 0 is what load receives when there is no
     * placeholder drawable.
     */
    @DrawableRes public int getPlaceholderRes() {
        return 0;
    }
}
