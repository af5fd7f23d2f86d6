/*
 * Runs the first-run guide as a view pager with an icon indicator, one NewTipFragment per mipmap
 * named new_tip0, new_tip1 and so on, found in order until a name does not resolve. The last page
 * shows its button, and a "shown" flag is saved. A finsh_tip_activity notification opens the main
 * screen for a logged-in user or the login screen otherwise, and this screen finishes on its next
 * pause.
 */
package com.ixtetix.app.activity;

import android.content.Intent;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.adapter.NewTipAdapter;
import com.ixtetix.app.fragment.NewTipFragment;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.hd.notify.GlobalNotifier;
import lib.self.ex.instance.PagerAdapterInstance;
import lib.self.util.res.ResLoader;
import lib.self.util.res.ResUtil;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.view.pageIndicator.PageIndicator;

public class NewTipActivity extends BaseViewPagerActivity {
    private boolean mToNext;

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_tip;
    }

    @Override
    public void initData() {
        // Checks names one after another until getIdentifier returns 0. For example, with new_tip0
        // to new_tip2 present, three pages are added, new_tip3 ends the loop, and page
        // getCount()-1 = 2 gets its button.
        int index = 0;
        while (true) {
            // The lookup goes by the mipmap resource type, so only mipmap resources count as
            // pages.
            int resId = ResLoader.getIdentifier("new_tip" + index, ResUtil.TResType.mipmap);
            if (resId == 0) {
                NewTipFragment fragment = (NewTipFragment) getItem(getCount() - 1);
                fragment.showBtn();
                // 保存新手引导已显示
                SpConfig.getInstance().save("key_show_new_tip_3.4.0", false);
                return;
            }

            NewTipFragment fragment = new NewTipFragment();
            fragment.setImageResId(resId);
            add(fragment);

            index++;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    protected PagerAdapterInstance initPagerAdapter() {
        return new NewTipAdapter(getSupportFragmentManager());
    }

    @Override
    protected PageIndicator initPageIndicator() {
        IconPageIndicator indicator = (IconPageIndicator) findViewById(R.id.new_tip_indicator);
        // Indicator icons are spaced 2 dp apart, converted to pixels for the current screen
        // density.
        indicator.setIndicatorSpace(dpToPx(2));
        return indicator;
    }

    @Override
    protected Boolean enableSwipeFinish() {
        return false;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType event, Object data) {
        super.onGlobalNotify(event, data);
        switch (event){
            case finsh_tip_activity:
                // Set before the next screen starts, so the onPause that follows finishes this
                // guide.
                mToNext = true;
                if (SpUser.getInstance().userIsLogin()) {
                    ActivityUtil.getInstance().startMainActivity(this, MainActivity.class);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a pause after finsh_tip_activity finishes the guide; other pauses, such as a
        // screen-off, keep it in place.
        if (mToNext) {
            finish();
        }

    }
}
