package lib.self.transformer.viewpagerTrans;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A transformer that leaves pages as they are; the default inner transformer of BasePageTransformer.
 */
public class NonPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        // pages keep their own scale, alpha and translation
    }
}
