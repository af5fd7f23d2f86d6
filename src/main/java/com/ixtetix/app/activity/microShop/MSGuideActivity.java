/*
 * Shows four guide images one at a time. Each tap on the image advances to the next, and the
 * activity finishes on the tap after the last one. There is no transition animation. showNextGuide
 * consumes guideImageIds from the front, so the list shrinks to empty as the guide is shown.
 */
package com.ixtetix.app.activity.microShop;

import android.view.View;
import android.widget.ImageView;

import com.ixtetix.app.R;

import java.util.ArrayList;

import lib.hd.activity.base.BaseActivity;

public class MSGuideActivity extends BaseActivity {
    private ImageView guideImage;
    private ArrayList<Integer> guideImageIds;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ms_guide;
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void initData() {
        guideImageIds = new ArrayList<Integer>();
        guideImageIds.add(R.mipmap.ms_guide_0);
        guideImageIds.add(R.mipmap.ms_guide_1);
        guideImageIds.add(R.mipmap.ms_guide_2);
        guideImageIds.add(R.mipmap.ms_guide_3);
    }

    @Override
    public void findViews() {
        guideImage = (ImageView)findViewById(R.id.ms_guide_content);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.ms_guide_content);
        showNextGuide();
    }

    /**
     * The first call from setViewsValue shows image 0, taps show images 1 to 3, and the fourth tap
     * finds the list empty and finishes.
     */
    private void showNextGuide() {
        if (!guideImageIds.isEmpty()) {
            guideImage.setImageResource(guideImageIds.get(0));
            guideImageIds.remove(0);
        } else {
            finish();
        }
    }

    /**
     * super is not called, so tapping through the images is the only way out handled here.
     */
    @Override
    public void onBackPressed() {
        // back is ignored while the guide is shown
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ms_guide_content:
                showNextGuide();
                break;
        }
    }

    @Override
    protected void startInAnim() {
        // Both directions use the same no_effct resource, so the switch has no animation.
        startActSwitchAnim(R.anim.no_effct, R.anim.no_effct);
    }

    @Override
    protected void startOutAnim() {
        startActSwitchAnim(R.anim.no_effct, R.anim.no_effct);
    }
}
