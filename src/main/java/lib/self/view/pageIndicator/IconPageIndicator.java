/*
 * Keeps a row of ImageViews in step with a bound ViewPager. Binding registers the indicator as the
 * pager's page listener, builds one icon per distinct page and selects the current item's icon.
 * Each onPageSelected reselects by position modulo the icon count, so a looping adapter with many
 * pages maps onto few icons. Scroll events are only handed on to the listener set on the
 * indicator. notifyDataSetChanged rebuilds all icons and must be called after the adapter's pages
 * change.
 */
package lib.self.view.pageIndicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of icons, one per distinct page, from the adapter's getIconResId; the current page's icon
 * is selected. The pager's adapter must be an IconPagerAdapter.
 */
public class IconPageIndicator extends LinearLayout implements PageIndicator {

    private ViewPager mViewPager;
    /**
     * The caller's own listener, because the pager's listener slot is taken by this indicator.
     */
    private ViewPager.OnPageChangeListener mListener;
    private int mSelectedIndex;
    /**
     * Kept so that icons made by a later rebuild get the same left margin.
     */
    private int mIndicatorSpace;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Gap between two icons, in px.
     */
    public void setIndicatorSpace(int px) {
        mIndicatorSpace = px;
        // Only the first icon has no left margin, so n icons have n-1 gaps.
        for (int i = 0; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).leftMargin = i == 0 ? 0 : px;
        }
        requestLayout();
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing, so its listener isn't set twice.
        if (mViewPager == view) {
            return;
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        // Replaces any listener already on the pager; give that listener to
        // setOnPageChangeListener instead.
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * The icon count: getLoopCount when the adapter implements IconPagerAdapter, otherwise its
     * page count, and 0 without a pager.
     */
    private int getLoopCount() {
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter instanceof IconPagerAdapter) {
            return ((IconPagerAdapter) adapter).getLoopCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void notifyDataSetChanged() {
        // Icons are always rebuilt from scratch, and they are cleared even when no pager is bound.
        removeAllViews();
        if (mViewPager == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = getLoopCount();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            if (adapter instanceof IconPagerAdapter) {
                int res = ((IconPagerAdapter) adapter).getIconResId(i);
                // A zero id leaves that icon without an image.
                if (res != 0) {
                    view.setImageResource(res);
                }
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = i == 0 ? 0 : mIndicatorSpace;
            addView(view, lp);
        }
        if (count > 0) {
            selectIcon(mViewPager.getCurrentItem());
        }
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mViewPager.setCurrentItem(item);
        selectIcon(item);
    }

    private void selectIcon(int item) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Position 7 of a pager looping over 3 distinct pages selects icon 7 % 3 = 1.
        mSelectedIndex = item % count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setSelected(i == mSelectedIndex);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectIcon(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }
}
