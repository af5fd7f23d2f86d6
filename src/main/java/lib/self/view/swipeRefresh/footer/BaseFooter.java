package lib.self.view.swipeRefresh.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可刷新列表的尾视图: the base of the class set through ParamsEx.ListParams.setSRListFooterClz,
 * made with its (Context) constructor.
 */
public abstract class BaseFooter extends FrameLayout {

    public BaseFooter(Context context) {
        super(context);
    }

    public BaseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
