/*
 * Fragment that hosts child pages in a CustomViewPager, with an optional header row, a red-packet
 * image and an optional page indicator. findViews finds the pager, header container and image and
 * inserts any header view. setViewsValue then gives the pager its adapter, hooks the image up to
 * onClick and binds the indicator. The adapter is created on first use on the child fragment
 * manager, so pages can be added before the pager exists, but the pager wrappers only work after
 * findViews.
 */
package lib.self.ex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import lib.self.R;
import lib.self.ex.instance.PagerAdapterInstance;
import lib.self.network.image.NetworkImageView;
import lib.self.util.view.LayoutUtil;
import lib.self.util.view.ViewUtil;
import lib.self.view.pageIndicator.PageIndicator;
import lib.self.views.CustomViewPager;

/**
 * 推荐: 使用CustomViewPager
 * main function about scrollable and scroll_duration
 * {@link CustomViewPager#setScrollable(boolean)}
 */
public abstract class ViewPagerFragmentEx extends FragmentEx {

    private CustomViewPager mViewPager;
    private PagerAdapterInstance mPagerAdapter;
    private PageIndicator mIndicator;
    protected NetworkImageView mIvRedPacket;
    private LinearLayout mLayoutHeader;

    @Override
    public int getContentViewId() {
        return R.layout.viewpager_for_fragment;
    }

    @Override
    public void findViews() {
        // The id comes from getViewPagerResId, so a subclass layout can use a different pager id.
        this.mViewPager = (CustomViewPager) findViewById(getViewPagerResId());
        this.mLayoutHeader = (LinearLayout) findViewById(R.id.fragment_viewpager_header);
        this.mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
        // The header container is optional in the layout; getHeaderView is asked only when it
        // exists.
        if (mLayoutHeader != null) {
            View header = getHeaderView();
            if (header != null) {
                // A header without layout params gets full width and wrapped height.
                if (header.getLayoutParams() == null) {
                    // A header without layout params gets full width and wrapped height.
                    mLayoutHeader.addView(header, LayoutUtil.getLinearParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    mLayoutHeader.addView(header);
                }
            }
        }
    }

    @Override
    public void setViewsValue() {
        // Uses the same lazily created adapter that add fills, so pages added earlier are shown.
        mViewPager.setAdapter(getPagerAdapter());
        setOnClickListener(R.id.img_ren_packet);
        // The indicator is bound after the adapter is set and stays null when initPageIndicator is
        // not overridden.
        mIndicator = initPageIndicator();
        if (mIndicator != null) mIndicator.setViewPager(mViewPager);
    }

    /* ----------------- viewpager ----------------- */

    protected int getViewPagerResId() {
        return R.id.fragment_viewpager;
    }

    // 返回页头的View
    public View getHeaderView() {
        return null;
    }

    protected void showRedPacket() {
        mIvRedPacket.setVisibility(View.VISIBLE);
    }

    protected void hideRedPacket() {
        mIvRedPacket.setVisibility(View.GONE);
    }

    // 设置指示器（设置后将忽略viewpager的setOnPageChangeListener）
    protected PageIndicator initPageIndicator() {
        return null;
    }

    // 设置当前页（该方法不会忽略默认动画）
    protected void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    protected void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager.setCurrentItem(item, smoothScroll);
    }

    protected void setOffscreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
    }

    // 设置页面切换监听器（有指示器时设置到指示器上）
    protected void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Until setViewsValue has assigned mIndicator, the listener goes to the pager itself, so
        // call this afterwards when an indicator is used.
        if (mIndicator != null) {
            mIndicator.setOnPageChangeListener(listener);
        } else {
            mViewPager.setOnPageChangeListener(listener);
        }
    }

    // 设置页面滚动性
    protected void setPagerScollable(boolean scollable) {
        // Same effect as setScrollable.
        mViewPager.setScrollable(scollable);
    }

    /* ----------------- pagerAdapter ----------------- */

    protected void add(Fragment fragment) {
        getPagerAdapter().add(fragment);
    }

    protected final PagerAdapterInstance getPagerAdapter() {
        // Built once through initPagerAdapter; the getter is final, so each later call returns the
        // same adapter.
        if (mPagerAdapter == null) {
            mPagerAdapter = initPagerAdapter();
        }
        return mPagerAdapter;
    }

    protected PagerAdapterInstance initPagerAdapter() {
        // Uses the child fragment manager, so the pages are nested in this fragment.
        return new PagerAdapterInstance(getChildFragmentManager());
    }

    protected int getCount() {
        return getPagerAdapter().getCount();
    }

    protected List<Fragment> getData() {
        return getPagerAdapter().getData();
    }

    protected int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    protected Fragment getItem(int position) {
        return getPagerAdapter().getItem(position);
    }

    /* ----------------- customViewPager ----------------- */

    // 显示/隐藏页头
    protected void showHeaderView() {
        showView(mLayoutHeader);
    }

    protected void goneHeaderView() {
        goneView(mLayoutHeader);
    }

    // 设置页面滚动性
    protected void setScrollable(boolean scollable) {
        mViewPager.setScrollable(scollable);
    }

    // 设置滚动速率
    protected void setScrollDuration(int duration) {
        ViewUtil.setViewPagerScrollDuration(mViewPager, duration);
    }

    protected CustomViewPager getViewPager() {
        return mViewPager;
    }

    protected void invalidate() {
        // Call after changing the pages so the pager refreshes its views.
        getPagerAdapter().notifyDataSetChanged();
    }

}
