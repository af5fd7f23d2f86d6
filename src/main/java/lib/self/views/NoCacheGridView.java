package lib.self.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that lays out all its rows at full height, for use inside a scrolling parent.
 */
public class NoCacheGridView extends GridView {

    public NoCacheGridView(Context context) {
        super(context);
    }

    public NoCacheGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoCacheGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
