/*
 * Base activity that hosts a swipeable pager of fragments, with an optional header strip above it
 * and an image view that subclasses can show or hide. findViews looks up the pager, the header
 * container and the image, and inserts a header supplied by a subclass. setViewsValue then binds
 * the lazily created adapter and an optional page indicator, so findViews must run first or
 * mViewPager is still null. Subclasses fill the pager through add() and the adapter helpers, which
 * all share the single adapter instance returned by getPagerAdapter.
 */
package lib.self.ex.activity;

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

public abstract class ViewPagerActivityEx extends ActivityEx {
    private CustomViewPager mViewPager;
    private LinearLayout mLayoutHeader;
    private PagerAdapterInstance mPagerAdapter;
    private PageIndicator mIndicator;
    protected NetworkImageView mIvRedPacket;

    @Override
    public int getContentViewId() {
        return R.layout.viewpager_for_activity;
    }

    @Override
    public void findViews() {
        // Subclasses may override getViewPagerResId to point at a different pager in their own
        // layout, and the cast requires that view to be a CustomViewPager.
        mViewPager = (CustomViewPager) findViewById(getViewPagerResId());
        mLayoutHeader = (LinearLayout) findViewById(R.id.activity_viewpager_header);
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
        // The header container is optional in the layout, and a null getHeaderView means no header
        // is added.
        if (null != mLayoutHeader) {
            View header = getHeaderView();
            if (null != header) {
                // A header without layout params would get the container's defaults, so it is
                // given full width and content height; a header that already has params keeps
                // them.
                if (null == header.getLayoutParams())
                    mLayoutHeader.addView(header, LayoutUtil.getLinearParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                else
                    mLayoutHeader.addView(header);
            }
        }
    }

    protected void showRedPacket() {
        mIvRedPacket.setVisibility(View.VISIBLE);
    }

    protected void hideRedPacket() {
        mIvRedPacket.setVisibility(View.GONE);
    }

    protected int getViewPagerResId() {
        return R.id.activity_viewpager;
    }

    public View getHeaderView() {
        return null;
    }
    ;

    @Override
    public void setViewsValue() {
        // Fragments passed to add() before this call already sit in the same adapter, because
        // getPagerAdapter creates it on first use either way.
        mViewPager.setAdapter(getPagerAdapter());
        setOnClickListener(R.id.img_ren_packet);
        // The indicator is optional; when a subclass returns one, it is bound only after the
        // adapter is set, so it sees the pager's pages.
        mIndicator = initPageIndicator();
        if (null != mIndicator)
            mIndicator.setViewPager(mViewPager);
    }

    protected PageIndicator initPageIndicator() {
        return null;
    }

    protected void setCurrentItem(int index) {
        mViewPager.setCurrentItem(index);
    }

    protected void setCurrentItem(int index, boolean anim) {
        mViewPager.setCurrentItem(index, anim);
    }

    protected void setOffscreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
    }

    protected void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // When an indicator is bound, the listener is registered on the indicator instead of
        // directly on the pager.
        if (null != mIndicator)
            mIndicator.setOnPageChangeListener(onPageChangeListener);
        else
            mViewPager.setOnPageChangeListener(onPageChangeListener);
    }

    protected void setPagerScrollable(boolean scrollable) {
        mViewPager.setScrollable(scrollable);
    }

    protected void add(Fragment fragment) {
        getPagerAdapter().add(fragment);
    }

    /**
     * initPagerAdapter runs only once, on the first call from setViewsValue or any of the add,
     * count and get helpers. The method is final, so subclasses customise the adapter by
     * overriding initPagerAdapter.
     */
    protected final PagerAdapterInstance getPagerAdapter() {
        if (mPagerAdapter == null) {
            mPagerAdapter = initPagerAdapter();
        }
        return mPagerAdapter;
    }

    protected PagerAdapterInstance initPagerAdapter() {
        return new PagerAdapterInstance(getSupportFragmentManager());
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

    protected void showHeaderView() {
        showView(mLayoutHeader);
    }
    ;

    protected void goneHeaderView() {
        goneView(mLayoutHeader);
    }
    ;

    protected void setScrollable(boolean scrollable) {
        mViewPager.setScrollable(scrollable);
    }

    protected void setScrollDuration(int duration) {
        ViewUtil.setViewPagerScrollDuration(mViewPager, duration);
    }

    protected CustomViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Call this after changing the fragment list through add() so the pager rebuilds its pages.
     */
    protected void invalidate() {
        getPagerAdapter().notifyDataSetChanged();
    }
}
