package lib.self.view.pageIndicator;

import androidx.viewpager.widget.ViewPager;

/**
 * An indicator bound to a ViewPager. Once bound it listens to the pager itself, so other page
 * listeners are set on the indicator, which passes the events on.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Re-reads the pager's adapter after its pages changed.
     */
    void notifyDataSetChanged();
}
