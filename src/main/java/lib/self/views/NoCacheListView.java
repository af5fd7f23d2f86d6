package lib.self.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that lays out all its rows at full height, for use inside a scrolling parent.
 */
public class NoCacheListView extends ListView {

    public NoCacheListView(Context context) {
        super(context);
    }

    public NoCacheListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoCacheListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
