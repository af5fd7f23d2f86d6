package lib.self.view.pageIndicator;

/**
 * A pager adapter whose pages each have an indicator icon.
 */
public interface IconPagerAdapter {

    /**
     * The drawable (usually a selector on the selected state) of page index's indicator.
     */
    int getIconResId(int index);

    /**
     * The pager's page count; for a looping adapter many times the real page count.
     */
    int getCount();

    /**
     * The number of distinct pages, which is the number of icons.
     */
    int getLoopCount();
}
