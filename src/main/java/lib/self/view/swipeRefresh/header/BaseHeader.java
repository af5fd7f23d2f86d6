package lib.self.view.swipeRefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可刷新列表的头视图: the base of the class set through ParamsEx.ListParams.setSRListHeaderClz,
 * made with its (Context) constructor.
 */
public abstract class BaseHeader extends FrameLayout {

    public BaseHeader(Context context) {
        super(context);
    }

    public BaseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
