/*
 * Base ViewPager transformer that chains two steps. The wrapped mPageTransformer runs first, then
 * the subclass's pageTransform, so any view property both of them set keeps the subclass's value.
 */
package lib.self.transformer.viewpagerTrans;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * PageTransformer基类
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    /**
     * Half the page, used as a pivot fraction of the page width.
     */
    public static final float DEFAULT_CENTER = 0.5f;

    /**
     * Subclasses may replace this with null, in which case transformPage skips the wrapped step.
     */
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void transformPage(View page, float position) {
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(page, position);
        }
        pageTransform(page, position);
    }

    /**
     * 当前page是第几页 , position = 0代表当前page为选中状态
     * @param view view
     * @param position position
     */
    protected abstract void pageTransform(View view, float position);
}
